/*
 * Records the chosen proxy in the VPN state, then leaves this screen by popping the back stack.
 */
package com.drasalor.vpn.ui.server

import androidx.navigation.NavController
import com.github.kr328.clash.core.model.Proxy
import com.drasalor.vpn.ui.VPNState

fun selectServerProxy(vpnState: VPNState, proxy: Proxy, navController: NavController) {
	vpnState.selectProxy(proxy)
	navController.popBackStack()
}
