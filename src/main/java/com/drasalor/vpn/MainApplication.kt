/*
 * Sets up the application object separately in each process. attachBaseContext stores the
 * application in Global. onCreate then works out the current process name and branches on it. The
 * main process is the one whose name equals packageName; it launches Remote, registers the
 * screen-off receiver and initializes AdManager. Any other process only broadcasts
 * ACTION_SERVICE_RECREATED to the app itself.
 */
package com.drasalor.vpn

import android.annotation.SuppressLint
import android.app.ActivityThread
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import androidx.core.content.ContextCompat

import com.github.kr328.clash.common.Global
import com.github.kr328.clash.common.constants.Intents
import com.github.kr328.clash.common.log.Log
import com.github.kr328.clash.service.remote.Remote
import com.github.kr328.clash.util.sendBroadcastSelf
import com.drasalor.business.AdManager

import kotlinx.coroutines.cancel

@SuppressLint("PrivateApi")
class MainApplication : Application() {
    /**
     * Built when the application object is constructed, but only the main process registers it, in
     * onCreate.
     */
    val screenReceiver = ScreenOffReceiver(this)

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)

        // attachBaseContext runs before onCreate, so Global already holds the application when any
        // process-specific setup starts.
        Global.application_ = this
    }

    fun finalize() {
        Global.cancel()
    }

    override fun onCreate() {
        super.onCreate()

        // getProcessName exists from API 28 on. Older releases use the hidden ActivityThread call,
        // and if that throws, the name falls back to packageName, so the process is then treated
        // as the main one.
        val process = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getProcessName()
        } else {
            try {
                ActivityThread.currentProcessName()
            } catch (e: Throwable) {
                Log.w("Resolve process name: $e")
                packageName
            }
        }

        Log.d("Process $process started")

        // Only the main process sets up the app; other processes report that they were recreated
        when (process) {
            packageName -> {
                Remote.launch()
                try {
                    // ACTION_SCREEN_OFF is delivered only to receivers registered at runtime,
                    // which is why this registration can't be declared in the manifest.
                    ContextCompat.registerReceiver(
                        this,
                        screenReceiver,
                        IntentFilter(Intent.ACTION_SCREEN_OFF),
                        null,
                        null,
                        ContextCompat.RECEIVER_EXPORTED,
                    )
                    AdManager.init(this)
                } catch (e: Throwable) {
                }
            }
            else -> {
                sendBroadcastSelf(Intent(Intents.ACTION_SERVICE_RECREATED))
            }
        }
    }
}
