// The app's own screen-off receiver: when the screen goes off, the VPN is stopped unless the user
// keeps it connected.
package com.drasalor.vpn

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.drasalor.vpn.ui.profile.Settings
import com.github.kr328.clash.util.stopClashService

class ScreenOffReceiver(private val context: Context) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_SCREEN_OFF && !Settings.keepConnected) {
            this.context.stopClashService()
        }
    }
}
