/*
 * A Home screen composable driven entirely by VPNState. A LaunchedEffect keyed on the running flag
 * keeps the connect button in step with the service and runs the traffic ticker. The Scaffold's
 * app bar shows trafficTotal and two icon buttons, and HomeContent builds the body from the same
 * state and scope.
 */
package com.drasalor.vpn.ui.home

import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import com.drasalor.vpn.ui.VPNState
import com.drasalor.vpn.ui.widget.AppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SpaceDashboard
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.drasalor.vpn.R

/**
 * The icons get an empty description because each IconButton sets its own through semantics.
 */
private val profileIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.SpaceDashboard, "")
}

private val premiumIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_crown),
        "",
        Modifier.size(24.dp),
        Color.Yellow,
    )
}

/**
 * Home: the app bar with the traffic while connected and the Profile and Premium icons, over HomeContent.
 * While the service runs, homeTrafficTicket feeds the traffic and running-time texts.
 */
@Composable
fun Home(navController: NavController, vpnState: VPNState) {
    // Tied to Home's composition and passed to the profile click handler and HomeContent. Work
    // launched in it is canceled when Home leaves the composition.
    val scope = rememberCoroutineScope()
    val running = vpnState.clashRunning.value
    // Restarts on each change of running. For example, when running goes from true to false, the
    // old effect is canceled and the button becomes Disconnected unless a connect is in progress.
    // homeTrafficTicket is then started again.
    LaunchedEffect(running) {
        // The button follows the service, which the tile and the screen-off receiver stop too; a
        // connect in progress sets the state itself when it ends.
        if (vpnState.connectButtonState.connectState != ConnectState.Connecting) {
            vpnState.connectButtonState.connectState = if (running) ConnectState.Connected else ConnectState.Disconnected
        }
        homeTrafficTicket(vpnState)
    }
    // Resolved here because the semantics lambdas below aren't composable and can't call
    // stringResource.
    val profile = stringResource(R.string.profile)
    val premium = stringResource(R.string.premium)
    Scaffold(
        topBar = {
            AppBar(
                title = stringResource(R.string.app_name),
                actions = {
                    Text(vpnState.trafficTotal, style = MaterialTheme.typography.labelSmall)
                    IconButton(
                        onClick = HomeProfileClick(scope, navController, vpnState),
                        modifier = Modifier.semantics { contentDescription = profile },
                        content = profileIcon,
                    )
                    IconButton(
                        onClick = HomeNavAction(navController, 3),
                        modifier = Modifier.semantics { contentDescription = premium },
                        content = premiumIcon,
                    )
                },
            )
        },
    ) { innerPadding ->
        HomeContent(vpnState, scope, navController, vpnState.clashRunning)(innerPadding)
    }
}
