// Stand-in for AppLovin MAX's MaxNativeAdLoader (not in any registry here): no network fills a
// native ad, so each load fails with "no fill" through the listener.
package com.applovin.mediation.nativeAds

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

class MaxNativeAdLoader(private val adUnitId: String, @Suppress("UNUSED_PARAMETER") context: Context) {
    private var listener: MaxNativeAdListener? = null

    fun setNativeAdListener(listener: MaxNativeAdListener?) {
        this.listener = listener
    }

    fun loadAd() {
        listener?.onNativeAdLoadFailed(adUnitId, MaxError.noFill())
    }

    @Suppress("UNUSED_PARAMETER")
    fun destroy(ad: MaxAd) {
    }

    fun destroy() {
        listener = null
    }
}
