package com.drasalor.vpn.ui.home

import com.drasalor.business.AdManager
import com.drasalor.business.NativeTemplateAd
import kotlinx.coroutines.launch

/**
 * The native ad frame's load step (NativeTemplateAdView uses id 13, the only one): in the ad
 * scope, waits until the ad has loaded or failed, then runs the frame's show callback.
 */
class `HomeKt$Home$2$2$1`(
    private val callback: () -> Any?,
    classId: Int,
    private val ad: NativeTemplateAd,
) : () -> Unit {
    override fun invoke() {
        AdManager.adScope.launch {
            ad.awaitLoad()
            callback()
        }
    }
}
