/*
 * Navigates in response to home-area actions, with classId choosing the action: ids 0, 3, 4 and 5
 * open a route, while id 2 and every unlisted id pop the back stack.
 */
package com.drasalor.vpn.ui.home

import androidx.navigation.NavController

class HomeNavAction(
    private val navController: NavController,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                // Route names must match routes registered on this controller's graph.
                navController.navigate("ServerList")
            }
            2 -> {
                navController.popBackStack()
            }
            3 -> {
                navController.navigate("Premium")
            }
            4 -> {
                navController.navigate("Premium")
            }
            5 -> {
                navController.navigate("AppsFilter")
            }
            else -> {
                navController.popBackStack()
            }
        }
    }
}
