/*
 * Holds three app-wide Compose state flags; composables that read them recompose when they change.
 */
package com.drasalor.vpn.ui.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

object Settings {
    var keepConnected by mutableStateOf(true)
    var connected by mutableStateOf(false)
    var showPremium by mutableStateOf(false)
}
