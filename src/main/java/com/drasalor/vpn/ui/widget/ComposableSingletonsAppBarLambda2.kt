package com.drasalor.vpn.ui.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Lambda class to store composable lambdas.
 */
object ComposableSingletonsAppBarLambda2 {
    /**
     * Default actions of [AppBar]; adds no action items.
     */
    val lambda2: @Composable RowScope.() -> Unit = {}
}
