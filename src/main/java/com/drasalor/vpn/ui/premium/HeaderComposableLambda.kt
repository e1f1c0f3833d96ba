/*
 * Wraps a Header call, with its navigation controller and showOne flag, into an object that can be
 * invoked as a composable.
 */
package com.drasalor.vpn.ui.premium

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class HeaderComposableLambda(
    private val navController: NavController,
    private val showOne: Boolean,
) {
    @Composable
    operator fun invoke() {
        Header(navController, showOne = showOne)
    }
}
