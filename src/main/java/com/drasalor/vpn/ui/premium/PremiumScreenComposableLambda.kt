/*
 * Captures a navigation controller, the showOne flag and a PremiumViewModel, and passes all three
 * unchanged to PremiumScreen when invoked as a composable.
 */
package com.drasalor.vpn.ui.premium

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class PremiumScreenComposableLambda(
    private val navController: NavController,
    private val showOne: Boolean,
    private val viewModel: PremiumViewModel,
) {
    @Composable
    operator fun invoke() {
        PremiumScreen(
            navController = navController,
            showOne = showOne,
            viewModel = viewModel,
        )
    }
}
