// Stand-in for Clash for Android's VPN service (not in any registry). Starting it loads the active
// profile into the engine, starts the engine's relay on the mixed port, opens the VPN interface
// (the apps of the ServiceStore filter, the relay as their HTTP proxy), records the start time and
// broadcasts ACTION_CLASH_STARTED. ACTION_STOP stops it; its end broadcasts ACTION_CLASH_STOPPED.
package com.github.kr328.clash.service

import android.content.Intent
import android.net.ProxyInfo
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.service.model.AccessControlMode
import com.github.kr328.clash.service.store.ServiceStore
import com.github.kr328.clash.service.util.importedDir
import com.github.kr328.clash.util.sendBroadcastSelf
import java.net.InetAddress

class TunService : VpnService() {
    private var tun: ParcelFileDescriptor? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_STOP) stopSelf() else if (serviceStartTime == 0L) start()
        return START_NOT_STICKY
    }

    private fun start() {
        val store = ServiceStore(this)
        store.activeProfile?.let { Clash.open(importedDir.resolve(it.toString())) }
        Clash.start()
        tun = Builder().addAddress(InetAddress.getByName("172.19.0.1"), 30).apply {
            if (store.accessControlMode == AccessControlMode.AcceptSelected)
                store.accessControlPackages.forEach { runCatching { addAllowedApplication(it) } }
            if (Build.VERSION.SDK_INT >= 29)
                setHttpProxy(ProxyInfo.buildDirectProxy("127.0.0.1", Clash.queryConfiguration().mixedPort))
        }.establish()
        serviceStartTime = System.currentTimeMillis()
        sendBroadcastSelf(Intent(Intents.ACTION_CLASH_STARTED))
    }

    override fun onDestroy() {
        if (serviceStartTime != 0L) {
            Clash.stop()
            tun?.close()
            serviceStartTime = 0L
            sendBroadcastSelf(Intent(Intents.ACTION_CLASH_STOPPED))
        }
        super.onDestroy()
    }

    companion object {
        const val ACTION_STOP = "com.github.kr328.clash.service.action.STOP"

        // When the running service started, 0 while it is stopped.
        @JvmStatic
        @Volatile
        var serviceStartTime = 0L
            private set
    }
}
