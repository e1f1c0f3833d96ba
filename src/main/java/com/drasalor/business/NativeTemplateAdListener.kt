/*
 * Feeds loader results back into a NativeTemplateAd. On success it destroys the previously held
 * ad, stores the new ad and view, then runs the pending callback. On failure it only runs the
 * callback.
 */
package com.drasalor.business

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView

class NativeTemplateAdListener(private val ad: NativeTemplateAd) : MaxNativeAdListener() {
  override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, nativeAd: MaxAd) {
    ad.nativeAd?.let {
      ad.nativeAdLoader?.destroy(it)
    }
    ad.nativeAd = nativeAd
    ad.nativeAdView = nativeAdView
    ad.loadCallback?.invoke()
  }

  override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
    ad.loadCallback?.invoke()
  }

  override fun onNativeAdClicked(ad: MaxAd) {
  }
}
