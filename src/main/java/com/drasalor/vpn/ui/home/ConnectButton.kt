package com.drasalor.vpn.ui.home

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PowerSettingsNew
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ExplicitGroupsComposable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.drasalor.vpn.R

/**
 * The round connect button on Home, with its glow (ConnectButtonShadow): wide in the primary colour
 * while connected, pulsing out while connecting, small and grey while disconnected.
 *
 * The function keeps its own restart group, whose restart lambda is ConnectButtonComposable, so a
 * change of state.connectState runs it again through that class.
 */
@Composable
@NonRestartableComposable
@ExplicitGroupsComposable
fun ConnectButton(state: ConnectButtonState = remember { ConnectButtonState() }, onClick: () -> Unit) {
    val composer = currentComposer
    composer.startRestartGroup(0x436f6e6e)
    val connectState = state.connectState
    val size = 200.dp
    val center = with(LocalDensity.current) { size.toPx() / 2 }
    val radius = animateFloatAsState(
        when (connectState) {
            ConnectState.Connected -> center
            ConnectState.Connecting -> center * 0.8f
            ConnectState.Disconnected -> center * 0.6f
        },
        label = "glow",
    )
    val primary = MaterialTheme.colorScheme.primary
    val color = if (connectState == ConnectState.Disconnected) Color.Gray else primary
    Box(
        Modifier
            .size(size)
            .drawBehind(ConnectButtonShadow(color.value, center, radius)),
        contentAlignment = Alignment.Center,
    ) {
        Button(onClick = onClick, modifier = Modifier.size(120.dp), shape = CircleShape) {
            Icon(Icons.Filled.PowerSettingsNew, stringResource(R.string.connect), Modifier.size(48.dp))
        }
    }
    composer.endRestartGroup()?.updateScope(ConnectButtonComposable(state, onClick, 0, 0))
}
