package com.drasalor.vpn.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import com.drasalor.vpn.ui.VPNState

/*
 * The compiled forms (navController, vpnState, composer, changed) of the five screens, which
 * HomeDestination calls: each runs its screen through the (Composer, Int) -> Unit form of a
 * composable lambda.
 */

@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, changed: Int, screen: @Composable () -> Unit) {
    (screen as (Composer, Int) -> Unit)(composer, changed)
}

fun Home(navController: NavController, vpnState: VPNState, composer: Composer, changed: Int) =
    compose(composer, changed) { Home(navController, vpnState) }

fun VPNSuccessScreen(navController: NavController, vpnState: VPNState, composer: Composer, changed: Int) =
    compose(composer, changed) { VPNSuccessScreen(navController, vpnState) }

fun AppsFilterScreen(navController: NavController, vpnState: VPNState, composer: Composer, changed: Int) =
    compose(composer, changed) { AppsFilterScreen(navController, vpnState) }

fun ProfileScreen(navController: NavController, vpnState: VPNState, composer: Composer, changed: Int) =
    compose(composer, changed) { ProfileScreen(navController, vpnState) }

fun ServerList(navController: NavController, vpnState: VPNState, composer: Composer, changed: Int) =
    compose(composer, changed) { ServerList(navController, vpnState) }
