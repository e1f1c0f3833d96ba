/*
 * Lets home-screen code call the VPNState traffic ticket as a top-level suspend function.
 */
package com.drasalor.vpn.ui.home

import com.drasalor.vpn.ui.VPNState

suspend fun homeTrafficTicket(vpnState: VPNState) {
    vpnState.trafficTicket()
}
