package com.drasalor.vpn.ui.widget

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Holder class to store composable lambdas.
 */
object ComposableSingletonsAppBar {
    /**
     * Default navigation icon of [AppBar]; draws nothing.
     */
    val lambda1: @Composable () -> Unit = {}

    /**
     * Back arrow shown inside [BackButton].
     */
    val lambda3: @Composable () -> Unit = {
        Icon(ComposableSingletonsAppBarLambda1.arrowBack, contentDescription = "")
    }
}
