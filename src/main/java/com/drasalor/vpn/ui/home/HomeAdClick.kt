/*
 * Wraps two home-screen actions as no-argument function objects, so each can be passed directly as
 * a click handler and start its suspend work in the given scope.
 */
package com.drasalor.vpn.ui.home

import androidx.navigation.NavController
import com.drasalor.vpn.ui.VPNState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HomeAdClick(
    private val scope: CoroutineScope,
    private val vpnState: VPNState,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, and showHomeAd then runs in the scope and is cancelled along
        // with it.
        scope.launch {
            showHomeAd(navController, vpnState)
        }
    }
}

/**
 * Opens the profile screen and then shows the interstitial ad.
 */
class HomeProfileClick(
    private val scope: CoroutineScope,
    private val navController: NavController,
    private val vpnState: VPNState
) : () -> Unit {
    /**
     * Unlike HomeAdClick, this constructor takes navController before vpnState.
     */
    override fun invoke() {
        scope.launch {
            profileAdShow(navController, vpnState)
        }
    }
}
