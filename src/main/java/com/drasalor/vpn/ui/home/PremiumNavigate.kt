/*
 * Navigates to the Premium route, which the navigation graph must define.
 */
package com.drasalor.vpn.ui.home

import androidx.navigation.NavController

/**
 * 跳转订阅界面
 */
fun navigatePremium(navController: NavController) {
    navController.navigate("Premium")
}
