/*
 * Shows and edits the set of apps the VPN covers. A remembered snapshot list is filled once by
 * loadAppsFilter and then handed to applyAppsFilter; the all-apps switch and the rows from
 * appsFilterContent change it through this composition's coroutine scope.
 */
package com.drasalor.vpn.ui.home

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.drasalor.vpn.R
import com.drasalor.vpn.ui.VPNState
import com.drasalor.vpn.ui.profile.AppFilterInfo
import com.drasalor.vpn.ui.profile.applyAppsFilter
import com.drasalor.vpn.ui.profile.appsFilterContent
import com.drasalor.vpn.ui.profile.appsFilterToggleAll
import com.drasalor.vpn.ui.profile.loadAppsFilter
import com.drasalor.vpn.ui.server.ScreenTopBar

/**
 * The apps the VPN carries: a switch for all, then one row per app. The list loads with every app
 * selected, so the filter in force is set to match what the screen shows.
 */
@Composable
fun AppsFilterScreen(navController: NavController, vpnState: VPNState) {
    val context = LocalContext.current
    // Tied to this composition, so toggles launched from it are cancelled once the screen leaves.
    val scope = rememberCoroutineScope()
    // Kept across recompositions and empty at first, so the switch below reads true until loading
    // fills it, since all on an empty list is true.
    val appInfoList = remember { mutableStateListOf<AppFilterInfo>() }
    // Keyed on Unit, this runs once per entry into composition; apply follows load in the same
    // coroutine, so it sees the filled list.
    LaunchedEffect(Unit) {
        loadAppsFilter(context, vpnState, appInfoList)
        applyAppsFilter(vpnState, appInfoList)
    }
    Scaffold(topBar = { ScreenTopBar(4, navController)() }) { innerPadding ->
        LazyColumn(Modifier.padding(innerPadding).fillMaxSize()) {
            item {
                Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        stringResource(R.string.all_apps),
                        Modifier.weight(1f),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // Checked only when every app is selected: with 10 apps and one cleared, it
                    // shows off.
                    Switch(
                        checked = appInfoList.all { it.selected },
                        onCheckedChange = appsFilterToggleAll(scope, vpnState, appInfoList),
                    )
                }
            }
            appsFilterContent(scope, vpnState, appInfoList)
        }
    }
}
