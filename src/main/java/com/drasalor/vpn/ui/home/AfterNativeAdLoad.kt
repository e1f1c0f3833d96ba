package com.drasalor.vpn.ui.home

import com.drasalor.business.AdManager
import com.drasalor.business.NativeTemplateAd
import kotlinx.coroutines.launch

/**
 * The native ad frame's load step (NativeTemplateAdView): in the ad scope, waits until the ad has
 * loaded or failed, then runs the frame's show callback.
 */
class AfterNativeAdLoad(
    private val callback: () -> Any?,
    private val ad: NativeTemplateAd,
) : () -> Unit {
    override fun invoke() {
        AdManager.adScope.launch {
            ad.awaitLoad()
            callback()
        }
    }
}
