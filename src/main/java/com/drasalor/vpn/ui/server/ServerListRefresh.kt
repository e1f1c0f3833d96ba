/*
 * Drives a swipe-to-refresh indicator around a proxy update, suspending until the update returns.
 */
package com.drasalor.vpn.ui.server

import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.service.AeroManager
import com.google.accompanist.swiperefresh.SwipeRefreshState

suspend fun refreshServerList(swipeRefreshState: SwipeRefreshState) {
	// Set before the update so the spinner shows while it runs.
	swipeRefreshState.isRefreshing = true
	Log.d("ServerList update")
	AeroManager.updateProxies()
	swipeRefreshState.isRefreshing = false
	Log.d("ServerList update finish")
}
