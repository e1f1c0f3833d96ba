/*
 * Renders a screen's top bar, picked by an integer id: either a titled app bar with a back button
 * or a bare back button, both navigating through the given NavController.
 */
package com.drasalor.vpn.ui.server

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.drasalor.vpn.R
import com.drasalor.vpn.ui.widget.AppBar
import com.drasalor.vpn.ui.widget.BackButton

class ScreenTopBar(private val classId: Int, private val navController: NavController) {
	@Composable
	operator fun invoke() {
		// Ids 0, 2, 4 and 6 get titled bars; every other id, negatives included, falls through to
		// a bare back button.
		when (classId) {
			0 -> AppBar(title = stringResource(R.string.server_list), navigationIcon = { BackButton(navController) })
			1 -> BackButton(navController)
			2 -> AppBar(title = stringResource(R.string.app_name), navigationIcon = { BackButton(navController) })
			3 -> BackButton(navController)
			4 -> AppBar(title = stringResource(R.string.apps_filter), navigationIcon = { BackButton(navController) })
			5 -> BackButton(navController)
			6 -> AppBar(title = stringResource(R.string.profile), navigationIcon = { BackButton(navController) })
			else -> BackButton(navController)
		}
	}
}
