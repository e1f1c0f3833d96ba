/*
 * Renders the premium subscription screen in Compose from the offers IabManager has loaded.
 * offers() re-reads IabManager.subsDetails on each call and keys the offers by base plan id.
 * YearlyButton takes the "premium-year" offer for its price line and click action, while
 * PurchaseButtons hands the whole map to PurchaseButtonsLambda under a one-time slide-in.
 * PremiumScreen lays out the body from PremiumScreenLambda on a fixed background. The
 * PremiumViewModel extensions let Kotlin code call that class's static helpers, one of them as a
 * suspending call over a method that takes a continuation.
 */
package com.drasalor.vpn.ui.premium

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import com.drasalor.business.IabManager
import com.drasalor.vpn.R
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The subscription offers by base plan id ("premium-year", ...), in the catalogue's order.
private fun offers(): Map<String, SubscriptionOfferDetails> =
    IabManager.subsDetails?.subscriptionOfferDetails.orEmpty().associateBy { it.basePlanId }

// Kotlin callers reach PremiumViewModel's statics through the view model.
fun PremiumViewModel.getFreeTrialText(freeTrialPeriod: String): String = PremiumViewModel.getFreeTrialText(freeTrialPeriod)

fun PremiumViewModel.getPricePeriod(period: String): String = PremiumViewModel.getPricePeriod(period)

/**
 * suspendCoroutineUninterceptedOrReturn passes this coroutine's continuation to the static method
 * as its last argument. The result is whatever that method returns at once, or later resumes the
 * continuation with. The cast means any result that is not a Boolean throws ClassCastException.
 */
suspend fun PremiumViewModel.subscription(context: Context, offerToken: String): Boolean =
    suspendCoroutineUninterceptedOrReturn<Any?> { PremiumViewModel.subscription(context, offerToken, it) } as Boolean

@Composable
fun PremiumScreen(navController: NavController, showOne: Boolean, viewModel: PremiumViewModel) {
    Column(Modifier.background(Color(0xFF1B1B2F))) {
        PremiumScreenLambda(navController, showOne, viewModel)()
    }
}

/**
 * The close button: an X when the screen was offered at start (showOne), else the menu icon.
 */
@Composable
fun Header(navController: NavController, showOne: Boolean) {
    Row(Modifier.fillMaxWidth().padding(8.dp)) {
        // Both icons take the same action and pop the back stack, so closing returns to whichever
        // screen opened Premium.
        IconButton(onClick = { navController.popBackStack() }) {
            (if (showOne) closeIcon else menuIcon)(currentComposer, 0)
        }
    }
}

@Composable
fun PremiumContent() {
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painterResource(R.drawable.ic_crown), null, Modifier.size(96.dp))
        Text("Premium", color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold)
        Text("No ads", color = Color.White, fontSize = 18.sp)
    }
}

/**
 * The yearly plan alone: its price and period, and "Start" for a plan with a trial, else "Continue".
 */
@Composable
fun ColumnScope.YearlyButton(viewModel: PremiumViewModel, navController: NavController) {
    // This is null while subscriptions are not loaded or when no offer has that base plan id; the
    // button below is still drawn and gets the null offer.
    val yearlyDetail = offers()["premium-year"]
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val phases = yearlyDetail?.pricingPhases?.pricingPhaseList.orEmpty()
    // With no offer there are no phases, so the price line is left out instead of calling last()
    // on an empty list, which would throw.
    if (phases.isNotEmpty()) {
        Text(
            "${phases.last().formattedPrice}/${viewModel.getPricePeriod(phases.last().billingPeriod)}",
            Modifier.align(Alignment.CenterHorizontally),
            color = Color.White,
        )
    }
    Button(
        onClick = YearlyButtonAction(scope, yearlyDetail, viewModel, context, navController),
        modifier = Modifier.fillMaxWidth(0.8f).align(Alignment.CenterHorizontally).padding(16.dp),
    ) {
        (if (phases.size == 2) startText else continueText)(this)
    }
}

/**
 * One button per offer, then "Free Trial"; they slide in from below when the screen opens.
 */
@Composable
fun ColumnScope.PurchaseButtons(viewModel: PremiumViewModel, navController: NavController) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The state starts hidden, and its target is set to visible on every composition, so
    // AnimatedVisibility runs the enter slide once, on first composition; remember keeps the
    // state, so later recompositions find it already visible.
    val visible = remember { MutableTransitionState(false) }.apply { targetState = true }
    AnimatedVisibility(visibleState = visible, enter = slideInVertically(initialOffsetY = PurchaseButtonsSlideOffset)) {
        PurchaseButtonsLambda(offers(), viewModel, scope, context, navController)(this)
    }
}
