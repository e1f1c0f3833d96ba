/*
 * Builds the success screen from a shared column content lambda and a Continue button. The
 * Scaffold's top bar comes from ScreenTopBar, which returns a composable that is invoked at once.
 * The button's handler is built from a scope remembered here, so work it launches ends when the
 * screen leaves the composition.
 */
package com.drasalor.vpn.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavController
import com.drasalor.vpn.ui.VPNState
import com.drasalor.vpn.ui.server.ScreenTopBar
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.drasalor.vpn.R

/**
 * Declared as a ColumnScope extension so align can center the image and text inside the caller's
 * Column. The 16dp spacers set the gaps above, between and below them.
 */
private val successContent: @Composable ColumnScope.() -> Unit = {
    Spacer(Modifier.height(16.dp))

    Image(
        painterResource(R.drawable.congrates),
        null,
        Modifier.align(Alignment.CenterHorizontally),
    )

    Spacer(Modifier.height(16.dp))

    Text(
        text = stringResource(R.string.vpn_success),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
    )

    Spacer(Modifier.height(16.dp))
}

/**
 * Shown after a connect: the app bar (back to Home), the success content, and Continue, which goes
 * back Home and then shows the VPN start interstitial (HomeAdClick).
 */
@Composable
fun VPNSuccessScreen(navController: NavController, vpnState: VPNState) {
    val scope = rememberCoroutineScope()
    Scaffold(topBar = { ScreenTopBar(2, navController)() }) { innerPadding ->
        Column(Modifier.padding(innerPadding).fillMaxSize()) {
            successContent()
            Button(
                onClick = HomeAdClick(scope, vpnState, navController),
                modifier = Modifier.align(Alignment.CenterHorizontally),
            ) {
                Text(stringResource(R.string.text_continue))
            }
        }
    }
}
