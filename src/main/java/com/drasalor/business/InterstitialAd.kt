/*
 * Wraps one MAX interstitial per activity behind two suspending calls, awaitLoad and show. The ad
 * object is built lazily by a lifecycle observer and deferred through withAd until SDK init
 * finishes. Its listener sends load results into loadCallback and display outcomes into
 * showCallback. awaitLoad and show replace these with the resume of their own coroutine. After the
 * ad is hidden or fails to display, a new load starts so a later show can find it ready. The ad is
 * destroyed on ON_DESTROY.
 */
package com.drasalor.business

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.github.kr328.clash.common.Global
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class InterstitialAd(val activity: ComponentActivity) {
    private var interstitialAd: MaxInterstitialAd? = null
    /**
     * Each holds only the latest caller's resume, so a newer awaitLoad or show replaces an earlier
     * pending one.
     */
    private var showCallback: (Boolean) -> Unit = {}
    private var loadCallback: (Boolean) -> Unit = {}

    init {
        // Fires on every lifecycle event, but the null check below builds the ad only once, and
        // only after init, so it may not exist right after construction.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            withAd {
                if (interstitialAd == null) {
                    val newAd = MaxInterstitialAd(AdManager.interstitialUnitId, activity)
                    newAd.setListener(object : MaxAdListener {
                        override fun onAdLoaded(ad: MaxAd) {
                            loadCallback(true)
                        }

                        override fun onAdDisplayed(ad: MaxAd) {
                            with(Firebase.analytics) {
                                logEvent("onAdDisplayed") {
                                    param("network", ad.networkName)
                                    param("unitId", ad.adUnitId)
                                    param("dsp", ad.dspName)
                                    param("revenue", ad.revenue)
                                }
                            }
                        }

                        override fun onAdHidden(ad: MaxAd) {
                            showCallback(true)
                            // Reload right after closing so the next show can be ready.
                            newAd.loadAd()
                        }

                        override fun onAdClicked(ad: MaxAd) {}

                        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                            Log.e(
                                Global.application.packageName,
                                arrayOf("int ad load failed", adUnitId, error).contentDeepToString()
                            )
                            // A failed load resolves a pending awaitLoad with false; nothing
                            // retries here.
                            loadCallback(false)
                        }

                        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                            showCallback(false)
                            newAd.loadAd()
                        }
                    })
                    interstitialAd = newAd
                }
            }
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    interstitialAd?.destroy()
                }

                else -> {}
            }
        })
    }

    /**
     * Resumes false for VIP users and true at once if an ad is already loaded; otherwise starts a
     * load and resumes from onAdLoaded or onAdLoadFailed. The isActive check drops results that
     * arrive after cancellation.
     */
    suspend fun awaitLoad(): Boolean = suspendCancellableCoroutine {
        loadCallback = { result -> if (it.isActive) it.resume(result) }
        withAd {
            if (IabManager.isVipLocal()) {
                loadCallback(false)
            } else {
                if (interstitialAd?.isReady == true) {
                    loadCallback(true)
                } else {
                    interstitialAd?.loadAd()
                }
            }
        }
    }

    /**
     * Resumes false for VIP users or when no ad is loaded. Otherwise the result comes from
     * onAdHidden (true) or onAdDisplayFailed (false), and an exception from showAd gives false.
     */
    suspend fun show(): Boolean = suspendCancellableCoroutine {
        val callback: (Boolean) -> Unit = { result -> it.resume(result) }
        if (IabManager.isVipLocal()) {
            debugPrint("vip user, ignore interstitial ad")
            callback(false)
        } else if (interstitialAd?.isReady == true) {
            showCallback = callback
            AdManager.adScope.launch {
                runCatching {
                    interstitialAd?.showAd()
                }.onFailure {
                    callback(false)
                }
            }
        } else {
            debugPrint("The interstitial ad wasn't ready yet.")
            callback(false)
            // The preload below reports to nobody, so its result cannot resume an older awaitLoad.
            loadCallback = {}
            withAd {
                if (IabManager.isVipLocal()) {
                    loadCallback(false)
                } else {
                    if (interstitialAd?.isReady == true) {
                        loadCallback(true)
                    } else {
                        interstitialAd?.loadAd()
                    }
                }
            }
        }
    }
}
