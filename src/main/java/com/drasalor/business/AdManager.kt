/*
 * Starts the ad SDKs once and gives the rest of the ad code a shared main-thread coroutine scope
 * and a job to wait on. init runs IabManager.init, then initializes mobile ads and AppLovin and
 * suspends until AppLovin's init callback fires. That callback wires the app-open ad, and for
 * non-VIP users loads it and registers it with the process lifecycle. Only after that does isReady
 * become true and initJob complete, which releases every block queued through withAd.
 */
package com.drasalor.business

import android.content.Context
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ProcessLifecycleOwner
import com.applovin.sdk.AppLovinSdk
import com.drasalor.business.AppOpenManager.appOpenAd
import com.facebook.ads.AdSettings
import com.github.kr328.clash.common.Global
import com.google.android.gms.ads.MobileAds
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object AdManager {
    /**
     * SupervisorJob keeps one failing ad coroutine from cancelling the others, and the handler
     * logs any uncaught error under the package name.
     */
    val adScope = CoroutineScope(Dispatchers.Main + SupervisorJob() +
            CoroutineExceptionHandler { _, error ->
                Log.e(Global.application.packageName, arrayOf("ad error").contentDeepToString(), error)
            })

    /**
     * Set only by init, and withAd joins it, so init must run before any withAd call or reading it
     * throws.
     */
    lateinit var initJob: Job
    val interstitialUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"
    const val openUnitId = "YOUR_APP_OPEN_AD_UNIT_ID"
    const val bannerUnitId = "YOUR_BANNER_AD_UNIT_ID"
    val nativeUnitId = "YOUR_NATIVE_AD_UNIT_ID"

    /**
     * Compose state, so UI reading it recomposes when init finishes.
     */
    var isReady by mutableStateOf(false)

    // The banner at the bottom of Home.
    fun createView(context: Context) = AdView(context)

    fun init(context: Context) {
        initJob = adScope.launch {
            IabManager.init()
            // Suspends until the AppLovin SDK reports that it is initialized
            suspendCoroutine { continuation ->
                MobileAds.initialize(context)
                AppLovinSdk.getInstance(context).mediationProvider = "max"
                AppLovinSdk.getInstance(context).settings.setVerboseLogging(false)
                // If this callback never runs, the continuation is never resumed, isReady stays
                // false and withAd blocks never run.
                AppLovinSdk.getInstance(context).initializeSdk {
                    AdSettings.setDataProcessingOptions(emptyArray())
                    with(AppOpenManager.INSTANCE) {
                        appOpenAd.setListener(AppOpenAdListener())
                        // VIP users get the listener, but no load and no foreground observer.
                        if (!IabManager.isVipLocal()) {
                            appOpenAd.loadAd()
                            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
                        }
                    }
                    continuation.resume(Unit)
                }
            }
            isReady = true
        }
    }
}
