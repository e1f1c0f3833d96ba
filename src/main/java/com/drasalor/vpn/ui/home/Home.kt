package com.drasalor.vpn.ui.home

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SpaceDashboard
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.drasalor.vpn.R

private val lambda_1: @Composable () -> Unit = {
    Icon(Icons.Filled.SpaceDashboard, "")
}

/**
 * The crown is fixed at 24dp and tinted yellow whatever the theme.
 */
private val lambda_2: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_crown),
        "",
        Modifier.size(24.dp),
        Color.Yellow,
    )
}
