/*
 * Shows an interstitial ad for a VPN start, unless the user is VIP locally.
 */
package com.drasalor.vpn.ui.home

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.drasalor.business.IabManager
import com.drasalor.vpn.MainActivity
import com.drasalor.vpn.ui.VPNState
import kotlinx.coroutines.delay

suspend fun showVpnStartAd(vpnState: VPNState): Unit {
    if (IabManager.isVipLocal()) {
        return
    }
    
    delay(300L)
    val interstitialAd = (vpnState.adDelegate as MainActivity).interstitialAd
    // The event is logged only when show reports that the ad was displayed.
    if (interstitialAd.show()) {
        Firebase.analytics.logEvent("vpnStartAdShow", null)
    }
}
