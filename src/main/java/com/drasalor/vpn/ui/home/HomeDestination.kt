/*
 * Wraps the home-area screens as recompose callbacks: classId picks which of five screens to call,
 * and the stored NavController, VPNState and changed flags are passed straight through on each
 * call.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package com.drasalor.vpn.ui.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import com.drasalor.vpn.ui.VPNState

// Re-runs the selected screen when its recompose scope is invalidated.
class HomeDestination(
    private val navController: NavController,
    private val vpnState: VPNState,
    private val changed: Int,
    private val classId: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, force: Int) {
        when (classId) {
            0 -> {
                // Setting bit 0 of the changed flags makes the screen run instead of skipping, and
                // updateChangedFlags adjusts the flags before they reach the composer.
                Home(navController, vpnState, composer, updateChangedFlags(changed or 1))
            }
            1 -> {
                VPNSuccessScreen(navController, vpnState, composer, updateChangedFlags(changed or 1))
            }
            2 -> {
                AppsFilterScreen(navController, vpnState, composer, updateChangedFlags(changed or 1))
            }
            3 -> {
                ProfileScreen(navController, vpnState, composer, updateChangedFlags(changed or 1))
            }
            else -> {
                ServerList(navController, vpnState, composer, updateChangedFlags(changed or 1))
            }
        }
    }
}
