package com.drasalor.vpn.ui.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * The app bar's action slot.
 */
object AppBarActions {
    /**
     * Default actions of [AppBar]; adds no action items.
     */
    val none: @Composable RowScope.() -> Unit = {}
}
