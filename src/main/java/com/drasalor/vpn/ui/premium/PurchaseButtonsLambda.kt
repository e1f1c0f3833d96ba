/*
 * Renders one full-width button for each subscription offer in subsMap, then a centered Free Trial
 * button below them. Each offer's label comes from its pricing phases: a trial line when there are
 * exactly two phases, and a price line from the last phase. Clicking an offer runs
 * YearlyButtonAction in mode 1 with that one offer. The Free Trial button runs mode 2 with the
 * whole map, which looks up the premium-year entry. Every purchase is launched in the captured
 * coroutine scope.
 */
package com.drasalor.vpn.ui.premium

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import kotlinx.coroutines.CoroutineScope

internal class PurchaseButtonsLambda(
    private val subsMap: Map<String, SubscriptionOfferDetails>,
    private val viewModel: PremiumViewModel,
    private val scope: CoroutineScope,
    private val context: Context,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(8.dp),
        ) {
            // Purchase buttons
            for ((_, yearlyDetail) in subsMap) {
                // Map keys are ignored, and the buttons appear in the map's iteration order.
                val pricingPhases = yearlyDetail.pricingPhases.pricingPhaseList
                // Exactly two phases are read as a trial followed by the paid phase; for example,
                // [trial, yearly] yields the trial text built from the first phase's billing
                // period plus ", auto renewable". Any other count, including one, gives plain
                // "Auto renewable".
                val trialPeriod = if (pricingPhases.size == 2) {
                    val trialOffer = pricingPhases.first()
                    "${viewModel.getFreeTrialText(trialOffer.billingPeriod)}, auto renewable"
                } else {
                    "Auto renewable"
                }
                // At least one phase is assumed, since last() throws on an empty list; with a
                // single phase, that phase is both the only and the final offer.
                val finalOffer = pricingPhases.last()
                // The last phase's price and its period text, joined by a slash.
                val finalPrice = "${finalOffer.formattedPrice}/${viewModel.getPricePeriod(finalOffer.billingPeriod)}"
                Box(
                    Modifier
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                        .fillMaxWidth(1f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // One shape is shared by both button styles, so highlighted and plain rows
                    // differ only in fill.
                    val rounded = RoundedCornerShape(8.dp)
                    // Only the offer whose base plan is "premium-year" gets the filled tonal style; all
                    // others are outlined.
                    if (yearlyDetail.basePlanId == "premium-year") {
                        // Mode 1 receives just this row's offer, so each button buys exactly the
                        // offer it shows.
                        FilledTonalButton(
                            onClick = YearlyButtonAction(scope, yearlyDetail, viewModel, context, navController, 1),
                            modifier = Modifier.fillMaxWidth(1f),
                            shape = rounded,
                        ) {
                            // this is the button's RowScope, handed over so the row content can
                            // apply weight to its text column.
                            PurchaseButtonRowContent(trialPeriod, finalPrice)(this)
                        }
                    } else {
                        OutlinedButton(
                            onClick = YearlyButtonAction(scope, yearlyDetail, viewModel, context, navController, 1),
                            modifier = Modifier.fillMaxWidth(1f),
                            shape = rounded,
                        ) {
                            PurchaseButtonRowContent(trialPeriod, finalPrice)(this)
                        }
                    }
                }
            }

            Spacer(Modifier.height(30.dp))

            // Mode 2 receives the whole map, so this button always targets the premium-year offer
            // whichever row is highlighted, and does nothing if that key is absent. It spans half
            // the column width and is centered through ColumnScope.align.
            Button(
                onClick = YearlyButtonAction(scope, subsMap, viewModel, context, navController, 2),
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .then(Modifier.align(Alignment.CenterHorizontally)),
                shape = CircleShape,
            ) {
                Text("Free Trial")
            }
        }
    }
}
