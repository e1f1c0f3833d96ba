package com.drasalor.business

import android.view.ViewGroup

/**
 * Puts the loaded native ad into its frame (the NativeTemplateAdView under the connect button).
 */
fun showNativeTemplateAd(view: ViewGroup, ad: NativeTemplateAd) {
    ad.show(view)
}
