/*
 * Wraps Material 3 TopAppBar with a plain text title and passes the modifier and both slots
 * through. By default, both slots use singleton lambdas that draw nothing.
 */
package com.drasalor.vpn.ui.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * TopAppBar is an experimental Material 3 API, so calling it needs this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit) = AppBarIcons.none,
    actions: @Composable (RowScope.() -> Unit) = AppBarActions.none
) {
    TopAppBar(
        title = { Text(title) },
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions
    )
}
