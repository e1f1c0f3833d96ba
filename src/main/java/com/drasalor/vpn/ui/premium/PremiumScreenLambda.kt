/*
 * Lays out a full-size column in a fixed order: Header, then PremiumContent, then one purchase
 * area chosen by showOne.
 */
package com.drasalor.vpn.ui.premium

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

internal class PremiumScreenLambda(
    private val navController: NavController,
    private val showOne: Boolean,
    private val viewModel: PremiumViewModel,
) {
    @Composable
    operator fun invoke() {
        Column(Modifier.fillMaxSize()) {
            Header(navController, showOne = showOne)
            PremiumContent()
            // True shows the single YearlyButton and false shows the PurchaseButtons list; both
            // get the same view model and navigation controller.
            if (showOne) {
                YearlyButton(viewModel, navController)
            } else {
                PurchaseButtons(viewModel, navController)
            }
        }
    }
}
