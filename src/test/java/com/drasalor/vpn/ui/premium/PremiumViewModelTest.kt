/*
 * Tests PremiumViewModel's subscription purchase against BillingClientImpl, whose dropConnections
 * sets up the connection state for each case. It also tests how the view model turns period
 * strings into text. setUp points Global.application_ at the test application and builds a resumed
 * plain Activity. IabManager.init() loads the subscription details, and yearlyToken takes the
 * premium-year offer token from them. The purchase tests check whether a billing flow began by
 * looking at which activity was started.
 */
package com.drasalor.vpn.ui.premium

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.ProxyBillingActivity
import com.drasalor.business.IabManager
import com.github.kr328.clash.common.Global
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PremiumViewModelTest {
    /**
     * JUnit creates a new test-class instance for each test, so each test gets a fresh view model.
     */
    private val viewModel = PremiumViewModel()
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // Assigned before each test so that code reading Global.application_ sees the current
        // Robolectric application.
        Global.application_ = RuntimeEnvironment.getApplication()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * Throws if init left subsDetails null, or NoSuchElementException if no offer has base plan
     * premium-year.
     */
    private fun yearlyToken() = IabManager.subsDetails!!.subscriptionOfferDetails.first { it.basePlanId == "premium-year" }.offerToken

    @Test
    fun subscriptionLaunchesTheBillingFlowWhichEndsUnpaid() {
        BillingClientImpl.dropConnections(0)
        runBlocking { IabManager.init() }
        // UNDISPATCHED on Unconfined runs subscription on this thread up to its first suspension.
        // So the billing flow has already started when async returns, while the result is still
        // pending.
        val result = CoroutineScope(Dispatchers.Unconfined).async(start = CoroutineStart.UNDISPATCHED) {
            viewModel.subscription(activity, yearlyToken())
        }
        // nextStartedActivity also takes the intent off the shadow's queue.
        val flow = shadowOf(activity).nextStartedActivity
        assertEquals(ProxyBillingActivity::class.java.name, flow.component!!.className)
        // subscription is still waiting for the outcome of the flow.
        assertFalse(result.isCompleted)
        // Creating ProxyBillingActivity from the captured intent runs the flow, and its end is
        // what resumes subscription.
        Robolectric.buildActivity(ProxyBillingActivity::class.java, flow).create()
        // The 5-second timeout keeps the test from hanging if no result arrives. The flow ends
        // without a purchase, so subscription returns false and the local VIP flag stays off.
        assertFalse(runBlocking { withTimeout(5000) { result.await() } })
        assertFalse(IabManager.isVipLocal)
    }

    @Test
    fun subscriptionIsFalseWithoutActivityDetailsConnectionOrKnownOffer() {
        runBlocking {
            // Passing the Application instead of an Activity returns false.
            assertFalse(viewModel.subscription(RuntimeEnvironment.getApplication(), "any"))
            // No connection for init: no product details.
            BillingClientImpl.dropConnections(6)
            IabManager.init()
            // With the connection refused, init leaves subsDetails null.
            assertNull(IabManager.subsDetails)
            assertFalse(viewModel.subscription(activity, "any"))
            // Details loaded, then the client loses its connection.
            BillingClientImpl.dropConnections(0)
            IabManager.init()
            // The token is read while details exist; dropping the connection afterwards makes the
            // same valid token fail.
            val token = yearlyToken()
            BillingClientImpl.dropConnections(0)
            assertFalse(viewModel.subscription(activity, token))
            // Connected, but the offer token is not in the catalogue: Play refuses the buy intent.
            IabManager.init()
            assertFalse(viewModel.subscription(activity, "unknown-offer"))
        }
        // None of the four failures started an activity, so no billing flow began.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun freeTrialTextAndPricePeriod() {
        // Case is ignored, so lowercase p3d reads as 3 days. Day units are plural, while month
        // stays singular even for 2.
        assertEquals("3 days trial", viewModel.getFreeTrialText("p3d"))
        assertEquals("1 week trial", viewModel.getFreeTrialText("P1W"))
        assertEquals("2 month trial", viewModel.getFreeTrialText("P2M"))
        // A year period is not turned into text; the input comes back upper-cased.
        assertEquals("P1Y", viewModel.getFreeTrialText("p1y"))
        assertEquals("", viewModel.getFreeTrialText(""))
        val periods = listOf("P1W", "p1m", "P3M", "P6M", "P1Y", "P2W", "")
        // Each known period maps to a word. P2W is not one of them and comes back with its leading
        // P dropped; an empty string stays empty.
        assertEquals(listOf("week", "month", "quarter", "half year", "year", "2W", ""), periods.map { viewModel.getPricePeriod(it) })
    }
}
