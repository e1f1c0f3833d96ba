// Stand-in for AppLovin MAX's MaxAppOpenAd (not in any registry here): no network fills an ad,
// so each load fails with "no fill" through the listener, no ad is ever ready and showAd has
// nothing to show.
package com.applovin.mediation.ads

import android.content.Context
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

class MaxAppOpenAd(private val adUnitId: String, @Suppress("UNUSED_PARAMETER") context: Context) {
    private var listener: MaxAdListener? = null

    val isReady: Boolean
        get() = false

    fun setListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    fun loadAd() {
        listener?.onAdLoadFailed(adUnitId, MaxError.noFill())
    }

    fun showAd() {
    }
}
