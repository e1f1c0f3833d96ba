/*
 * Holds the VPN screen's Compose state and drives connect, disconnect, proxy switching, per-app
 * filtering and a once-a-second traffic and uptime readout. The tunnel is started, stopped and
 * restarted only through the lambdas passed in, and clashRunning is read, never written, to settle
 * the button state. That state moves from Disconnected to Connecting to Connected, or back to
 * Disconnected when the service is not up. Ads from the delegate are awaited and shown around
 * connecting, disconnecting and proxy changes, except for users IabManager reports as local VIP.
 * trafficTicket keeps trafficTotal and runningTime current, and filter choices go to ServiceStore
 * before a restart.
 */
package com.drasalor.vpn.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavController
import com.github.kr328.clash.service.TunService
import com.github.kr328.clash.common.Global
import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.service.AeroManager
import com.github.kr328.clash.service.model.AccessControlMode
import com.github.kr328.clash.service.store.ServiceStore
import com.github.kr328.clash.service.util.IconCache
import com.github.kr328.clash.util.scaleTraffic
import com.github.kr328.clash.util.trafficString
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.drasalor.business.AdDelegate
import com.drasalor.business.IabManager
import com.drasalor.vpn.MainActivity
import com.drasalor.vpn.ui.home.ConnectButtonState
import com.drasalor.vpn.ui.home.ConnectState
import com.drasalor.vpn.ui.profile.AppFilterInfo
import com.drasalor.vpn.ui.profile.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VPNState(
    val clashRunning: State<Boolean>,
    val startVpn: suspend () -> Unit,
    val stopVpn: suspend () -> Unit,
    val restartVpn: suspend () -> Unit,
    val adDelegate: AdDelegate
) {
    /**
     * Shared button state written by both handleStartVpn and selectProxy; Connecting doubles as a
     * guard, since handleStartVpn returns at once while it is set.
     */
    val connectButtonState: ConnectButtonState = ConnectButtonState()
    /**
     * Formatted download and upload totals, empty while disconnected; cleared on stop and
     * refreshed by trafficTicket.
     */
    var trafficTotal by mutableStateOf("")
    var runningTime by mutableStateOf("")

    val iconCache: IconCache
    val store: ServiceStore
    val scope: CoroutineScope

    /**
     * The cache and store are built on the global application context, and the scope runs on the
     * main dispatcher so launched work can write Compose state directly.
     */
    init {
        iconCache = IconCache(Global.application)
        store = ServiceStore(Global.application)
        scope = CoroutineScope(Dispatchers.Main)
    }

    suspend fun handleStartVpn(controller: NavController) {
        when (connectButtonState.connectState) {
            ConnectState.Connected -> {
                // The readouts are cleared after stopping, so the screen shows no stale totals
                // once disconnected.
                stopVpn()
                trafficTotal = ""
                runningTime = ""
                // VIP users skip the interstitial after disconnecting.
                if (IabManager.isVipLocal()) {
                    return
                }
                val delegate = adDelegate as MainActivity
                val interstitialAd = delegate.interstitialAd
                val shown = interstitialAd.show()
                if (shown) {
                    Firebase.analytics.logEvent("vpnStopAdShow", null)
                }
            }

            ConnectState.Connecting -> return
            ConnectState.Disconnected -> {
                // Setting Connecting first makes further taps return early until this start
                // finishes.
                connectButtonState.connectState = ConnectState.Connecting
                val delegate = adDelegate as MainActivity

                val nativeAd = delegate.nativeAd
                // Both ads are awaited before the tunnel starts, so startVpn runs only after
                // loading completes and the interstitial show call returns.
                nativeAd.awaitLoad()

                val interstitialAd = delegate.interstitialAd
                interstitialAd.awaitLoad()
                val showAd = interstitialAd.show();

                startVpn()

                // Waits 400 ms after startVpn returns, then reloads the native ad, and reloads the
                // interstitial only when none was shown.
                delay(400)
                nativeAd.awaitLoad()
                if (!showAd) {
                    interstitialAd.awaitLoad()
                }
                // The final state follows whether the service actually came up, so a failed start
                // falls back to Disconnected and stays on Home.
                connectButtonState.connectState =
                    if (clashRunning.value) ConnectState.Connected else ConnectState.Disconnected

                if (clashRunning.value) controller.navigate("VPNSuccess")
            }
        }
    }

    suspend fun trafficTicket() {
        // Returns at once when the service is not running; otherwise the loop below never exits on
        // its own and ends only when the calling coroutine is cancelled at a delay.
        if (!clashRunning.value) return
        AeroManager.withClash(Dispatchers.IO) {
            val traffic = queryTrafficTotal()
            // The total packs download in the low 32 bits and upload in the high 32; for traffic
            // 0x0000000500000003, download is 3 and upload is 5.
            val download = traffic and 0xFFFFFFFF
            val upload = traffic ushr 32
            trafficTotal = "${trafficString(scaleTraffic(download))}\u2913 ${
                trafficString(
                    scaleTraffic(
                        upload
                    )
                )
            }\u2912"

            // A start time of 0 means no start has been recorded, so uptime stays blank.
            runningTime = if (TunService.serviceStartTime == 0L) {
                ""
            } else {
                var elapsedSeconds = (System.currentTimeMillis() - TunService.serviceStartTime) / 1000 // 转换为秒
                val days = elapsedSeconds / (24 * 3600) // 天数
                // Days are shown only when nonzero: 90061 elapsed seconds gives 1 day with 3661
                // left, formatted as 1:01:01:01, while 3725 seconds gives 01:02:05.
                if (days > 0) {
                    elapsedSeconds %= (24 * 3600)
                }
                val hours = elapsedSeconds / 3600 // 小时
                val minutes = (elapsedSeconds % 3600) / 60 // 分钟
                val seconds = elapsedSeconds % 60 // 秒
                if (days == 0L) {
                    "%02d:%02d:%02d".format(hours, minutes, seconds)
                } else {
                    "%d:%02d:%02d:%02d".format(days, hours, minutes, seconds)
                }
            }
        }
        // Each pass sleeps one second and repeats the same query and formatting as above; the
        // first update before the loop means values appear without waiting a second.
        while (true) {
            // Mark as connected once the service has been running for three minutes
            if (!Settings.connected && TunService.serviceStartTime != 0L && System.currentTimeMillis() - TunService.serviceStartTime >= 180000L) {
                // Nothing here clears the flag, so once set the three-minute check stops changing
                // anything.
                Settings.connected = true
            }
            delay(1000)
            AeroManager.withClash(Dispatchers.IO) {
                val traffic = queryTrafficTotal()
                val download = traffic and 0xFFFFFFFF
                val upload = traffic ushr 32
                trafficTotal = "${trafficString(scaleTraffic(download))}\u2913 ${
                    trafficString(
                        scaleTraffic(
                            upload
                        )
                    )
                }\u2912"

                runningTime = if (TunService.serviceStartTime == 0L) {
                    ""
                } else {
                    var elapsedSeconds =
                        (System.currentTimeMillis() - TunService.serviceStartTime) / 1000 // 转换为秒
                    val days = elapsedSeconds / (24 * 3600) // 天数
                    if (days > 0) {
                        elapsedSeconds %= (24 * 3600)
                    }
                    val hours = elapsedSeconds / 3600 // 小时
                    val minutes = (elapsedSeconds % 3600) / 60 // 分钟
                    val seconds = elapsedSeconds % 60 // 秒
                    if (days == 0L) {
                        "%02d:%02d:%02d".format(hours, minutes, seconds)
                    } else {
                        "%d:%02d:%02d:%02d".format(
                            days,
                            hours,
                            minutes,
                            seconds
                        )
                    }
                }
            }
        }
    }

    fun selectProxy(proxy: Proxy) {
        // Runs on the main-thread scope so callers need not suspend; the button shows Connecting
        // while the proxy switches.
        scope.launch {
            connectButtonState.connectState = ConnectState.Connecting
            AeroManager.selectProxy(proxy)
            // VIP users and a stopped service get no ad; the state is settled straight from
            // clashRunning.
            if (IabManager.isVipLocal() || !clashRunning.value) {
                connectButtonState.connectState = if (clashRunning.value) ConnectState.Connected else ConnectState.Disconnected
                return@launch
            }
            val delegate = adDelegate as MainActivity
            val interstitialAd = delegate.interstitialAd
            interstitialAd.awaitLoad()
            val adShow = interstitialAd.show()
            if (adShow) {
                Firebase.analytics.logEvent("selectAdShow", null)
            }
            // This point is reached only when clashRunning was true at the check above.
            connectButtonState.connectState = ConnectState.Connected
        }
    }

    suspend fun updateAppsFilter(value: SnapshotStateList<AppFilterInfo>) {
        // all is true for an empty list too, so no entries also selects AcceptAll; in that branch
        // the stored package set is left as it was.
        if (value.all { it.selected }) {
            store.accessControlMode = AccessControlMode.AcceptAll
        } else {
            store.accessControlMode = AccessControlMode.AcceptSelected
            // Only the selected package names are stored, duplicates collapsed by the set.
            val selectedPackages = value.filter { it.selected }.map { it.packageName }.toSet()
            store.accessControlPackages = selectedPackages
        }
        // A running tunnel is restarted after the store is updated, so the new mode and package
        // set are written before restartVpn runs.
        if (clashRunning.value) {
            restartVpn()
        }
    }
}
