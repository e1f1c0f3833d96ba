/*
 * Draws an icon button with the back arrow that pops the navigation back stack when tapped.
 */
package com.drasalor.vpn.ui.widget

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun BackButton(navController: NavController) {
    IconButton(
        onClick = { navController.popBackStack() },
        content = AppBarIcons.back,
    )
}
