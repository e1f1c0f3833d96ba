// The app's own screen-off receiver, kept under the shrunk name MainApplication gives it
// (zzey(this, 9)): when the screen goes off, the VPN is stopped unless the user keeps it connected.
package com.google.android.gms.internal.ads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.drasalor.vpn.ui.profile.Settings
import com.github.kr328.clash.util.stopClashService

class zzey(private val context: Context, private val classId: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_SCREEN_OFF && !Settings.keepConnected) {
            this.context.stopClashService()
        }
    }
}
