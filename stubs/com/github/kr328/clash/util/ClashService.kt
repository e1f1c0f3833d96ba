// Stand-in for Clash for Android's app helpers in com.github.kr328.clash.util (not in any registry):
// start and stop the VPN service, a broadcast to this app alone, and an activity result as a
// suspending call.
package com.github.kr328.clash.util

import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.github.kr328.clash.service.TunService
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.UUID
import kotlin.coroutines.resume

// Returns the VPN permission request while the permission is missing; else starts the service.
fun Context.startClashService(): Intent? {
    VpnService.prepare(this)?.let { return it }
    startService(Intent(this, TunService::class.java))
    return null
}

fun Context.stopClashService() {
    startService(Intent(this, TunService::class.java).setAction(TunService.ACTION_STOP))
}

fun Context.sendBroadcastSelf(intent: Intent) {
    sendBroadcast(intent.setPackage(packageName))
}

suspend fun <I, O> ComponentActivity.startActivityForResult(contract: ActivityResultContract<I, O>, input: I): O =
    suspendCancellableCoroutine { continuation ->
        lateinit var launcher: ActivityResultLauncher<I>
        launcher = activityResultRegistry.register(UUID.randomUUID().toString(), contract) {
            launcher.unregister()
            continuation.resume(it)
        }
        continuation.invokeOnCancellation { launcher.unregister() }
        launcher.launch(input)
    }
