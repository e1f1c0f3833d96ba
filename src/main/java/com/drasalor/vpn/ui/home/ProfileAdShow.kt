/*
 * Opens the Profile route and waits 250 ms, then shows the interstitial ad and logs an analytics
 * event only if the ad was shown.
 */
package com.drasalor.vpn.ui.home

import androidx.navigation.NavController
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.drasalor.vpn.MainActivity
import com.drasalor.vpn.ui.VPNState
import kotlinx.coroutines.delay

suspend fun profileAdShow(navController: NavController, vpnState: VPNState) {
    navController.navigate("Profile")
    delay(250L)
    // This cast throws ClassCastException if adDelegate is not a MainActivity.
    val activity = vpnState.adDelegate as MainActivity
    val success = activity.interstitialAd.show()
    if (success) {
        Firebase.analytics.logEvent("profileAdShow", null)
    }
}
