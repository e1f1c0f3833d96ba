/*
 * Robolectric tests of how ad start-up and interstitials behave for unpaid and VIP users. startAds
 * clears AdManager.isReady, runs init and drains the main looper so the init job can finish.
 * interstitialAtStart replays the app's start sequence in a lifecycle coroutine and returns what
 * each step gave. Log checks show which ad paths ran, and the After hook clears owned purchases
 * and the local VIP flag so each test starts unpaid.
 */
package com.drasalor.business

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.Purchase
import com.github.kr328.clash.common.Global
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun logged(text: String) = ShadowLog.getLogsForTag(app.packageName).any { text in it.msg }

    private fun startAds() {
        Global.application_ = app
        // The flag is cleared first so that the readiness check below proves this init set it, not
        // an earlier test.
        AdManager.isReady = false
        AdManager.init(app)
        idle()
        assertTrue(AdManager.isReady)
        assertTrue(AdManager.initJob.isCompleted && !AdManager.initJob.isCancelled)
    }

    // What the app does at start: wait for the interstitial, show it, then go on.
    private fun interstitialAtStart(): List<Any> {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java)
        val ad = InterstitialAd(controller.get())
        // setup takes the activity through create, start and resume before the launch, so
        // lifecycleScope is active and its main-thread coroutine runs during the idle below.
        controller.setup()
        idle()
        val steps = mutableListOf<Any>()
        controller.get().lifecycleScope.launch {
            steps += ad.awaitLoad()
            steps += ad.show()
            steps += "went on"
        }
        idle()
        // The list holds only the steps reached while the looper drained; a step that is still
        // suspended is missing from it.
        return steps
    }

    @After
    fun unpaid() {
        BillingClientImpl.ownedPurchases.clear()
        IabManager.isVipLocal = false
    }

    @Test
    fun startUpWiresTheAppOpenAdAndBanner() {
        startAds()
        assertFalse(IabManager.isVipLocal())
        // The app-open ad's first load went through AppOpenAdListener: no fill.
        assertTrue(logged("open ad load failed"))
        assertEquals(1, AdManager.createView(app).childCount)
    }

    @Test
    fun interstitialWithNoFillReturnsFalseAndTheFlowGoesOn() {
        startAds()
        assertEquals(listOf(false, false, "went on"), interstitialAtStart())
        assertTrue(logged("int ad load failed"))
        assertTrue(logged("The interstitial ad wasn't ready yet."))
    }

    @Test
    fun vipUsersSkipEveryAd() {
        // The purchase is added before startAds, so the user is VIP from init onward: no app-open
        // load is tried, and the banner container stays empty.
        BillingClientImpl.ownedPurchases.add(Purchase("""{"productIds":["vpn_premium_subscription"]}"""))
        startAds()
        assertTrue(IabManager.isVipLocal())
        assertFalse(logged("open ad load failed"))
        assertEquals(listOf(false, false, "went on"), interstitialAtStart())
        assertFalse(logged("int ad load failed"))
        assertTrue(logged("vip user, ignore interstitial ad"))
        assertEquals(0, AdManager.createView(app).childCount)
    }
}
