/*
 * Wraps the Play Billing client in one process-wide object that connects on demand, loads the
 * details of a single subscription product and tracks whether the user holds it. Each query first
 * goes through checkConnection, which reuses a ready client or starts a connection with up to two
 * delayed retries. init connects, stores the product details and then refreshes isVipLocal.
 * Purchase updates arrive at purchasesUpdatedListener, which acknowledges the first completed
 * purchase in the background and reports the outcome to purchaseListener. Compose can observe
 * subsDetails and isVipLocal as state.
 */
package com.drasalor.business

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.github.kr328.clash.common.Global
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object IabManager {
    /**
     * SupervisorJob keeps one failed background job from cancelling the others, and the handler
     * only prints the error.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    })

    private val PREMIUM_SKU = "vpn_premium_subscription"

    // 订阅商品详情
    var subsDetails by mutableStateOf<ProductDetails?>(null)
        private set

    /**
     * The getter is renamed for the JVM so it does not clash with the static isVipLocal() function
     * below.
     */
    @get:JvmName("getVipLocal") var isVipLocal by mutableStateOf(false)
    @JvmStatic fun isVipLocal() = isVipLocal

    /**
     * Gets true when any purchase in an update is PURCHASED, and false otherwise, including when
     * the update carries a null list.
     */
    @JvmField var purchaseListener: (Boolean) -> Unit = {}

    val purchasesUpdatedListener = PurchasesUpdatedListener { _, purchases ->
        purchases?.let { handlePurchases(it) }
        purchaseListener(purchases?.any { it.purchaseState == Purchase.PurchaseState.PURCHASED } == true)
    }

    @JvmStatic val billingClient by lazy {
        // Lazy, so the client is built on first use rather than when the object is initialized.
        BillingClient.newBuilder(Global.application).setListener(this.purchasesUpdatedListener).enablePendingPurchases().build()
    }

    /**
     * retry counts the attempts already made, and callers pass 0.
     */
    private suspend fun checkConnection(retry: Int): Boolean {
        if (billingClient.isReady) {
            return true
        }
        // Suspends until BillingSetupListener resumes the continuation with the connection result.
        return suspendCancellableCoroutine { cont ->
            val listener = BillingSetupListener(cont, retry)
            billingClient.startConnection(listener)
        }
    }

    private class BillingSetupListener(
        private val continuation: CancellableContinuation<Boolean>,
        private val retry: Int
    ) : BillingClientStateListener {
        override fun onBillingSetupFinished(result: BillingResult) {
            // Skips a continuation that has been cancelled or already resumed.
            if (continuation.isActive) {
                val responseCode = result.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(true)
                } else {
                    // Retry 0 waits 200 ms and retry 1 waits 400 ms. A failure at retry 2 gives
                    // up. Each retry starts a fresh connection with its own listener and passes
                    // that result to the original continuation.
                    if (retry < 2) {
                        scope.launch {
                            delay(200L * (retry + 1))
                            val newResult = checkConnection(retry + 1)
                            continuation.resume(newResult)
                        }
                    } else {
                        Log.e("IabManager", "checkConnection error $responseCode ${result.debugMessage}")
                        continuation.resume(false)
                    }
                }
            }
        }

        /**
         * Nothing reconnects here. The next checkConnection sees isReady false and connects again.
         */
        override fun onBillingServiceDisconnected() {
        }
    }

    /**
     * Adapts a continuation to the (Boolean) -> Unit shape of purchaseListener. Calls made after
     * the coroutine has finished are ignored.
     */
    class PurchaseCallback(
        private val continuation: CancellableContinuation<Boolean>
    ) : (Boolean) -> Unit {
        override fun invoke(flag: Boolean) {
            if (continuation.isActive) {
                continuation.resume(flag)
            }
        }
    }

    suspend fun init() {
        // The result is ignored. The two calls below check the connection themselves and return
        // null or false on failure.
        checkConnection(0)
        this.subsDetails = querySubProduct()
        this.updateVipState()
    }

    // 检查VIP状态
    suspend fun isVip(): Boolean {
        if (!checkConnection(0)) {
            return false
        }

        // Only the first owned subscription that lists PREMIUM_SKU is considered.
        val purchase = billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS).purchasesList.firstOrNull {
            it.products.contains(PREMIUM_SKU)
        }

        if (purchase == null || purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            return false
        }

        // The acknowledgement runs in the background and is not awaited, so true is returned
        // before it completes.
        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
            scope.launch {
                billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
            }
        }

        return true
    }

    // 查询订阅商品
    suspend fun querySubProduct(): ProductDetails? {
        if (!checkConnection(0)) {
            return null
        }

        val paramsBuilder = QueryProductDetailsParams.newBuilder()
        paramsBuilder.setProductList(
            listOf(
                Product.newBuilder()
                    .setProductId(PREMIUM_SKU)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        )
        val params = paramsBuilder.build()

        // Gives null when the list is null or empty.
        return billingClient.queryProductDetails(params).productDetailsList?.firstOrNull()
    }

    suspend fun updateVipState() {
        this.isVipLocal = isVip()
    }

    private fun handlePurchase(purchase: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
        scope.launch {
            billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
        }
    }

    private fun handlePurchases(purchases: List<Purchase>) {
        // Only the first purchase of an update is handled, and any others are ignored.
        val purchase = purchases.firstOrNull() ?: return

        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            return
        }

        // Already acknowledged purchases need no further call.
        if (purchase.isAcknowledged) {
            return
        }

        handlePurchase(purchase)
    }
}
