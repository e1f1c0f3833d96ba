package com.drasalor.vpn.ui.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ConnectButtonState {
    // 连接状态
    var connectState by mutableStateOf(ConnectState.Disconnected)
        /**
         * Only the app's own code can change connectState. Composables that read it recompose when it
         * changes.
         */
        internal set
}
