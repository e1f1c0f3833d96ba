/*
 * Draws the VPN home screen from a VPNState: a faint full-width background image, the connection
 * status and running time, the connect button, a server picker and ad slots. A HomeContent
 * instance is built with the state, a coroutine scope and the NavController, then called as a
 * composable with the scaffold's inner padding. Clicks go back out through vpnState.onConnectClick
 * and navController, while clashRunningDelegate decides when the larger ad is shown.
 */
package com.drasalor.vpn.ui.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import com.github.kr328.clash.service.AeroManager
import com.drasalor.business.AdManager
import com.drasalor.vpn.R
import com.drasalor.vpn.ui.VPNState
import kotlinx.coroutines.CoroutineScope

class HomeContent(
    var vpnState: VPNState,
    var scope: CoroutineScope,
    var navController: NavController,
    private val clashRunningDelegate: State<Boolean>,
) {
    /**
     * As an operator invoke, the instance is called like a composable function, for example
     * homeContent(innerPadding); the padding reaches only the foreground column, so the background
     * image is centred over the whole Box.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Box(Modifier.fillMaxSize()) {
            // Alpha 0.05f leaves the image as a barely visible texture behind the foreground
            // content.
            Image(
                painterResource(R.drawable.bg1),
                "",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillWidth,
                alpha = 0.05f,
            )
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The four spacers with weight 1f share the leftover height equally, so the status
                // texts, the connect button and the server area sit in evenly spaced bands
                // whatever the screen height.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = if (vpnState.connectButtonState.connectState == ConnectState.Connected) stringResource(R.string.you_re_connected) else stringResource(
                        R.string.you_re_not_connected
                    ), fontSize = 18.sp,
                )
                Text(
                    text = vpnState.runningTime,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(modifier = Modifier.weight(1f))
                Box(contentAlignment = Alignment.Center) {
                    ConnectButton(vpnState.connectButtonState) {
                        // The click is handed to VPNState together with this scope and
                        // navController, so the connect logic can launch coroutines and navigate.
                        vpnState.onConnectClick(scope, navController)
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
                // The fixed 96.dp height stops the surrounding weighted spacers from resizing when
                // the ad appears or disappears; the ad, the 16.dp gap and the server button share
                // that space.
                Column(
                    modifier = Modifier.height(96.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AnimatedVisibility(
                        visible = clashRunningDelegate.value
                    ) {
                        AdmobBigView(modifier = Modifier
                            .padding(bottom = 16.dp)
                            .clip(
                                RoundedCornerShape(8.dp)
                            )
                            .padding(0.dp)
                            .fillMaxWidth())
                    }
                    Box(modifier = Modifier.height(16.dp))
                    Box(modifier = Modifier.width(270.dp)) {
                        // The button shows AeroManager.nowProxy and, on tap, navigates to the
                        // proxy route.
                        ServerButton(AeroManager.nowProxy) {
                            navController.navigate(Screen.ProxyRoute())
                        }
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
                // isReady is checked at composition time; when it is true, the AndroidView factory
                // asks AdManager for the banner view once as it enters composition, and its height
                // is pinned to 50.dp.
                if (AdManager.isReady) {
                    AndroidView(
                        factory = { context -> AdManager.createView(context) },
                        modifier = Modifier.height(50.dp)
                    )
                }
            }
        }
    }
}
