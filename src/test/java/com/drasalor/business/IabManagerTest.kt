/*
 * Robolectric tests of IabManager's connection retries, offer lookup, purchase acknowledgement and
 * VIP state against BillingClientImpl's test hooks. As these tests use them, dropConnections(n)
 * fails the next n connection attempts, and ownedPurchases is the list the client reports as
 * owned. setUp sets Global.application_ before any call, and tearDown clears owned purchases and
 * the local VIP flag.
 */
package com.drasalor.business

import android.app.Application
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.zzbk
import com.github.kr328.clash.common.Global
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IabManagerTest {
    @Before
    fun setUp() {
        Global.application_ = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        BillingClientImpl.ownedPurchases.clear()
        IabManager.isVipLocal = false
    }

    @Test
    fun initConnectsAfterRetriesAndFindsOffersButNoVip() {
        // Two failed attempts are fewer than the three that make a call give up, so init still
        // connects.
        BillingClientImpl.dropConnections(2)
        runBlocking { IabManager.init() }
        assertTrue(IabManager.billingClient.isReady)
        val offers = IabManager.subsDetails!!.subscriptionOfferDetails.map { it.basePlanId }
        assertEquals(listOf("premium-year", "premium-month", "premium-week"), offers)
        assertFalse(IabManager.isVipLocal)
    }

    @Test
    fun connectionGivesUpAfterThreeFailuresAndTriesAgainOnNextCall() {
        BillingClientImpl.dropConnections(3)
        runBlocking {
            // All three attempts of the first call fail, which gives null; the next call starts a
            // fresh attempt, and that one connects.
            assertNull(IabManager.querySubProduct())
            assertNotNull(IabManager.querySubProduct())
        }
    }

    @Test
    fun purchasesUpdatedAcknowledgesPurchasedButNotPending() {
        // The stand-in is set to paid here only: the user owns one purchased, unacknowledged
        // subscription, and a pending one.
        BillingClientImpl.dropConnections(0)
        runBlocking { IabManager.querySubProduct() }
        val paid = purchase("paid", state = 0)
        val pending = purchase("pending", state = 4)
        BillingClientImpl.ownedPurchases += listOf(paid, pending)
        IabManager.purchasesUpdatedListener.onPurchasesUpdated(zzbk.zzl, listOf(pending))
        // The pending purchase reaches the listener first and the paid one second; only the paid
        // one is expected to be acknowledged.
        IabManager.purchasesUpdatedListener.onPurchasesUpdated(zzbk.zzl, listOf(paid))
        val deadline = System.currentTimeMillis() + 5000
        // Acknowledgement completes off this thread, so the test polls every 20 ms for up to 5
        // seconds, about 250 checks, before it asserts.
        while (!BillingClientImpl.ownedPurchases[0].isAcknowledged && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue(BillingClientImpl.ownedPurchases[0].isAcknowledged)
        assertFalse(BillingClientImpl.ownedPurchases[1].isAcknowledged)
        runBlocking { IabManager.updateVipState() }
        assertTrue(IabManager.isVipLocal)

        // With the paid purchase removed, only the pending one is owned, and that alone does not
        // make the user VIP.
        BillingClientImpl.ownedPurchases.remove(BillingClientImpl.ownedPurchases[0])
        runBlocking { IabManager.updateVipState() }
        assertFalse(IabManager.isVipLocal)
    }

    private fun purchase(token: String, state: Int) = Purchase(
        """{"productIds":["vpn_premium_subscription"],"purchaseState":$state,"purchaseToken":"$token","acknowledged":false}"""
    )
}
