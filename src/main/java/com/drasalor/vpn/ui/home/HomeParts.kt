package com.drasalor.vpn.ui.home

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import com.drasalor.business.NativeTemplateAd
import com.drasalor.business.NativeTemplateAdView
import com.drasalor.vpn.MainActivity
import com.drasalor.vpn.AppActions
import com.drasalor.vpn.ui.VPNState
import com.drasalor.vpn.ui.server.ServerButtonOnClick
import com.github.kr328.clash.core.model.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object Screen {
    /**
     * The server list's route as a type; its serial name is the route "ServerList".
     */
    @Serializable
    @SerialName("ServerList")
    class ProxyRoute
}

/**
 * The connect button's click: connects or disconnects in scope (VPNState.handleStartVpn).
 */
fun VPNState.onConnectClick(scope: CoroutineScope, navController: NavController) {
    scope.launch {
        handleStartVpn(navController)
    }
}

/**
 * A proxy as a button: its name, its last delay when tested, and an arrow.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ServerButton(proxy: Proxy, onClick: () -> Unit) {
    OutlinedButton(
        onClick = ServerButtonOnClick(0, onClick) as () -> Unit,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(proxy.name, Modifier.weight(1f))
            if (proxy.delay > 0) {
                Text("${proxy.delay} ms")
            }
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null)
        }
    }
}

/**
 * The frame of the activity's native ad (NativeTemplateAdView), shown on Home while connected.
 */
@Composable
fun AdmobBigView(modifier: Modifier) {
    AndroidView(
        factory = { context -> NativeTemplateAdView(context, (context as MainActivity).nativeAd) },
        modifier = modifier,
    )
}

/**
 * The way back Home from the success screen, followed by the VPN start interstitial.
 */
suspend fun showHomeAd(navController: NavController, vpnState: VPNState) {
    navController.popBackStack()
    showVpnStartAd(vpnState)
}

/**
 * The native ad was not there when its frame came up: its loader (made if missing) asks again, so
 * that a later frame finds it.
 */
fun showNotReadyFallback(ad: NativeTemplateAd) {
    AppActions(ad, 3)()
    ad.nativeAdLoader?.loadAd()
}
