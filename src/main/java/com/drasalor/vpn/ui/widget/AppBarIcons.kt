package com.drasalor.vpn.ui.widget

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The app bar's icon slots.
 */
object AppBarIcons {
    /**
     * Default navigation icon of [AppBar]; draws nothing.
     */
    val none: @Composable () -> Unit = {}

    /**
     * Back arrow shown inside [BackButton].
     */
    val back: @Composable () -> Unit = {
        Icon(BackArrowVector.arrowBack, contentDescription = "")
    }
}
