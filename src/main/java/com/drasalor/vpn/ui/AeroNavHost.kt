/*
 * Builds the navigation graph: one NavHost starting at Home, whose routes all share one controller
 * and one VPNState, plus an effect that turns the Settings.showPremium flag into a single
 * navigation to Premium.
 */
package com.drasalor.vpn.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.drasalor.vpn.ui.home.HomeCallbacks
import com.drasalor.vpn.ui.home.HomeDestination
import com.drasalor.vpn.ui.home.Screen
import com.drasalor.vpn.ui.premium.PremiumScreenComposableLambda
import com.drasalor.vpn.ui.profile.Settings

/**
 * The cast to this type checks only that a value is a one-argument function; its receiver and
 * result types go unchecked.
 */
private typealias Transition<T> = AnimatedContentTransitionScope<NavBackStackEntry>.() -> T

/**
 * The app's screens. New screens slide in from the end and pop back towards it (HomeCallbacks 1-4).
 * Premium takes showOne (default false: HomeCallbacks 5); the offer at start (Settings.showPremium)
 * opens it with showOne.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AeroNavHost(vpnState: VPNState) {
    // Remembered, so the back stack survives recomposition; the same controller goes to every
    // screen and to the effect below.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = "Home",
        enterTransition = HomeCallbacks.enterTransition as Transition<EnterTransition>,
        exitTransition = HomeCallbacks.exitTransition as Transition<ExitTransition>,
        popEnterTransition = HomeCallbacks.popEnterTransition as Transition<EnterTransition>,
        popExitTransition = HomeCallbacks.popExitTransition as Transition<ExitTransition>,
    ) {
        // Routes differ only in HomeDestination's last argument, 0 to 4; each result is called at
        // once with the current composer and a changed mask of 0.
        composable("Home") { HomeDestination(navController, vpnState, 0, 0)(currentComposer, 0) }
        composable("VPNSuccess") { HomeDestination(navController, vpnState, 0, 1)(currentComposer, 0) }
        composable("AppsFilter") { HomeDestination(navController, vpnState, 0, 2)(currentComposer, 0) }
        composable("Profile") { HomeDestination(navController, vpnState, 0, 3)(currentComposer, 0) }
        composable<Screen.ProxyRoute> { HomeDestination(navController, vpnState, 0, 4)(currentComposer, 0) }
        composable(
            "Premium?showOne={showOne}",
            arguments = listOf(navArgument("showOne", HomeCallbacks(5) as NavArgumentBuilder.() -> Unit)),
        ) { entry ->
            PremiumScreenComposableLambda(navController, entry.arguments!!.getBoolean("showOne"), viewModel())()
        }
    }
    // The effect restarts whenever the flag changes; clearing it before navigating makes the
    // true-to-false restart a no-op, so each offer pushes Premium once.
    LaunchedEffect(Settings.showPremium) {
        if (Settings.showPremium) {
            Settings.showPremium = false
            navController.navigate("Premium?showOne=true")
        }
    }
}
