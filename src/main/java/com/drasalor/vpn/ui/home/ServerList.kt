/*
 * Lists AeroManager.proxyList as ServerButtons inside a pull-to-refresh container; a pull launches
 * refreshServerList in this composition's scope with the shared refresh state, and a tap passes
 * the proxy, the VPNState and the controller to selectServerProxy.
 */
package com.drasalor.vpn.ui.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.drasalor.vpn.ui.VPNState
import com.drasalor.vpn.ui.server.ScreenTopBar
import com.drasalor.vpn.ui.server.refreshServerList
import com.drasalor.vpn.ui.server.selectServerProxy
import com.github.kr328.clash.service.AeroManager
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.launch

/**
 * The proxies of AeroManager.proxyList; pulling down updates them, a tap selects one and goes back.
 */
@Composable
fun ServerList(navController: NavController, vpnState: VPNState) {
    // Cancelled when the screen leaves composition, along with any refresh still running.
    val scope = rememberCoroutineScope()
    // Starts at false, so no spinner shows on entry; the same state object goes to
    // refreshServerList on each pull.
    val swipeRefreshState = rememberSwipeRefreshState(false)
    Scaffold(topBar = { ScreenTopBar(0, navController)() }) { innerPadding ->
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = { scope.launch { refreshServerList(swipeRefreshState) } },
            modifier = Modifier.padding(innerPadding),
        ) {
            LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
                items(AeroManager.proxyList) { proxy ->
                    ServerButton(proxy) {
                        // The row itself does not navigate; leaving the list is up to
                        // selectServerProxy, which gets the controller.
                        selectServerProxy(vpnState, proxy, navController)
                    }
                }
            }
        }
    }
}
