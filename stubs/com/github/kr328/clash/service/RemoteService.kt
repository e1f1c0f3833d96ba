// Stand-in for Clash for Android's RemoteService (not in any registry): the service the app binds
// to (Remote.launch); it hands out the engine and the profile manager.
package com.github.kr328.clash.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.service.remote.IClashManager
import com.github.kr328.clash.service.remote.IProfileManager
import com.github.kr328.clash.service.remote.IRemoteService
import com.github.kr328.clash.service.remote.IRemoteServiceDelegate

class RemoteService : Service() {
    private val binder by lazy {
        IRemoteServiceDelegate(object : IRemoteService {
            override fun clash(): IClashManager = Clash
            override fun profile(): IProfileManager = ProfileManager(this@RemoteService)
        })
    }

    override fun onBind(intent: Intent?): IBinder = binder
}
