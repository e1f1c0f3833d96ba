/*
 * Handles a premium purchase click as a no-argument function that buttons use as onClick. classId
 * decides how yearlyDetail, typed Any?, is read: as a single offer or as a map keyed by base plan
 * id. Each path calls viewModel.subscription in the given scope with the offer token. Only when
 * that returns true does it navigate to Home.
 */
package com.drasalor.vpn.ui.premium

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class YearlyButtonAction(
    private val scope: CoroutineScope,
    private val yearlyDetail: Any?,
    private val viewModel: PremiumViewModel,
    private val context: Context,
    private val navController: NavController,
    private val classId: Int = 0,
) : () -> Unit {
    /**
     * When Home is already on the back stack, popUpTo removes every entry above it before pushing
     * Home, so the premium screens are dropped.
     */
    private fun NavController.navigateHome() {
        navigate("Home") {
            popUpTo("Home")
        }
    }

    // 0: single yearly offer, 1: one offer of the list, 2: yearly plan looked up in the offer map
    override fun invoke() {
        when (classId) {
            0 -> {
                Firebase.analytics.logEvent("ClickPremiumShowOne", null)
                // A null offer ends the click after the analytics event has been logged, so no
                // purchase starts.
                val details = yearlyDetail as SubscriptionOfferDetails? ?: return
                scope.launch {
                    if (viewModel.subscription(context, details.offerToken)) {
                        navController.navigateHome()
                    }
                }
            }
            1 -> {
                val bundle = Bundle()
                // Only the first offer tag is logged; an offer with no tags logs a null value
                // under "offerTags".
                bundle.putString("offerTags", (yearlyDetail as SubscriptionOfferDetails).offerTags.firstOrNull())
                Firebase.analytics.logEvent("ClickPremium", bundle)
                val details = yearlyDetail as SubscriptionOfferDetails
                scope.launch {
                    if (viewModel.subscription(context, details.offerToken)) {
                        navController.navigateHome()
                    }
                }
            }
            else -> {
                scope.launch {
                    // The map lookup runs inside the coroutine; a missing premium-year key or a
                    // null token ends it silently, with no event logged.
                    val details = (yearlyDetail as Map<*, *>)["premium-year"] as SubscriptionOfferDetails?
                        ?: return@launch
                    val offerToken = details.offerToken ?: return@launch
                    if (viewModel.subscription(context, offerToken)) {
                        navController.navigateHome()
                    }
                }
            }
        }
    }
}
