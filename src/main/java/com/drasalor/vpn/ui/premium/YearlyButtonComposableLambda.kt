/*
 * Inside a captured ColumnScope, shows the single YearlyButton when classId is 0 and the
 * PurchaseButtons list for any other value, passing the same view model and controller to either.
 */
package com.drasalor.vpn.ui.premium

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class YearlyButtonComposableLambda(
    private val scope: ColumnScope,
    private val viewModel: PremiumViewModel,
    private val navController: NavController,
    private val classId: Int,
) {
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> scope.YearlyButton(viewModel, navController)
            else -> scope.PurchaseButtons(viewModel, navController)
        }
    }
}
