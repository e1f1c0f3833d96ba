// Stand-in for Clash for Android's app-side Remote (not in any registry): launch() binds the app to
// the service (RemoteService) and follows the VPN service's started/stopped broadcasts.
package com.github.kr328.clash.service.remote

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.github.kr328.clash.common.Global
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.service.RemoteService
import com.github.kr328.clash.service.TunService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

object Remote {
    val service = Connection()
    val broadcasts = Broadcasts()

    // A fresh connection, and the running state as the VPN service has it now.
    fun launch() {
        val application = Global.application
        service.remote.value = null
        application.bindService(Intent(application, RemoteService::class.java), service, Context.BIND_AUTO_CREATE)
        broadcasts.running.value = TunService.serviceStartTime != 0L
        val filter = IntentFilter(Intents.ACTION_CLASH_STARTED).apply { addAction(Intents.ACTION_CLASH_STOPPED) }
        ContextCompat.registerReceiver(application, broadcasts, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    // The binding stays while the app runs: after the service dies, the system connects it again.
    class Connection : ServiceConnection {
        val remote = Holder<IRemoteService>()

        // A host with no service to give connects a null binder: the app goes on waiting.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            remote.value = service?.let(::IRemoteServiceProxy)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            remote.value = null
        }
    }

    // get() waits until a value is there; value is cleared when the service it holds is gone.
    class Holder<T : Any> {
        private val state = MutableStateFlow<T?>(null)

        var value: T?
            get() = state.value
            set(value) {
                state.value = value
            }

        suspend fun get(): T = state.filterNotNull().first()
    }

    class Broadcasts : BroadcastReceiver() {
        internal val running = MutableStateFlow(false)
        val clashRunning: StateFlow<Boolean> = running

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intents.ACTION_CLASH_STARTED -> running.value = true
                Intents.ACTION_CLASH_STOPPED -> running.value = false
            }
        }
    }
}
