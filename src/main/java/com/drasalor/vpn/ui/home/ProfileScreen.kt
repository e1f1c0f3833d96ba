/*
 * Lays out the profile screen as a full-size column under a top bar: two clickable rows whose
 * handlers come from HomeNavAction, a keep-connected switch, and the version text at the bottom.
 */
package com.drasalor.vpn.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.drasalor.vpn.R
import com.drasalor.vpn.ui.VPNState
import com.drasalor.vpn.ui.profile.Settings
import com.drasalor.vpn.ui.server.ScreenTopBar
import com.drasalor.vpn.ui.widget.versionText

/**
 * Profile: links to the apps filter and Premium, the keep-connected switch, and the version.
 */
@Composable
fun ProfileScreen(navController: NavController, vpnState: VPNState) {
    Scaffold(topBar = { ScreenTopBar(6, navController)() }) { innerPadding ->
        Column(
            Modifier.padding(innerPadding).fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each click handler is a HomeNavAction built from the controller and a number; this
            // row and the next differ only in that number.
            ListItem(
                headlineContent = { Text(stringResource(R.string.apps_filter)) },
                modifier = Modifier.clickable(onClick = HomeNavAction(navController, 5)),
            )
            ListItem(
                headlineContent = { Text(stringResource(R.string.premium)) },
                modifier = Modifier.clickable(onClick = HomeNavAction(navController, 4)),
            )
            // The switch keeps no state of its own: it reads Settings.keepConnected and writes
            // each change straight back, and ScreenOffReceiver reads the same flag to decide
            // whether screen-off stops the VPN.
            ListItem(
                headlineContent = { Text(stringResource(R.string.keep_connected)) },
                trailingContent = {
                    Switch(checked = Settings.keepConnected, onCheckedChange = { Settings.keepConnected = it })
                },
            )
            // The weighted spacer takes all height the rows leave, pushing the version block to
            // the bottom edge.
            Spacer(Modifier.weight(1f))
            Column(Modifier.padding(16.dp)) {
                versionText(LocalContext.current)
            }
        }
    }
}
