/*
 * AeroManager keeps Compose-observable state for the "PROXY" group (the selected proxy and the
 * full list) and wraps calls to the remote Clash and profile managers. withClash and withProfile
 * get the bound service and run a block on the given dispatcher. If the binder has died, they
 * clear the cached reference and retry. init writes the bundled config.yaml into the active
 * profile, or into a new "Default" profile, activates it and then calls updateProxies. selectProxy
 * and updateProxies both read the group back from the core to set nowProxy.
 */
package com.github.kr328.clash.service

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.github.kr328.clash.service.util.importedDir
import com.github.kr328.clash.service.util.pendingDir
import com.github.kr328.clash.common.Global
import com.github.kr328.clash.common.log.Log as ClashLog
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.service.remote.IClashManager
import com.github.kr328.clash.service.remote.IProfileManager
import com.github.kr328.clash.service.remote.Remote
import com.github.kr328.clash.service.store.ServiceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import android.os.DeadObjectException
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.coroutines.CoroutineContext

object AeroManager {
    /**
     * Only this object writes nowProxy. It is always set to the group member whose name equals the
     * group's now field, and is left unchanged when no member matches.
     */
    var nowProxy by mutableStateOf(Proxy())
        private set

    /**
     * Mirrors the proxies of the "PROXY" group and is replaced in full on each updateProxies call.
     */
    val proxyList = mutableStateListOf<Proxy>()
    private val store = ServiceStore(Global.application)
    /**
     * Makes concurrent refreshes run one after another, so that their clear and addAll calls on
     * proxyList never interleave.
     */
    private val mutex = Mutex()

    suspend fun <T> withClash(
        context: CoroutineContext,
        block: suspend IClashManager.() -> T,
    ) : T {
        // Loops until the block returns or throws anything other than DeadObjectException. A dead
        // binder is retried with no limit.
        while (true) {
            val reference = Remote.service.remote
            val service = reference.get()
            try {
                val clash = service.clash()
                val active = store.activeProfile
                if (active != null) {
                    val groupNames = clash.queryProxyGroupNames(false)
                    // Reload the active profile when the core has no proxy groups yet
                    if (groupNames.isEmpty()) {
                        // The directory is named by the active profile's UUID string, which is the
                        // same naming init uses with active.uuid.
                        val profileDir = Global.application.importedDir.resolve(active.toString())
                        clash.load(profileDir)
                    }
                }
                // The block runs inside the try, so a DeadObjectException raised inside the block
                // also restarts the loop and runs the whole block again.
                return withContext(context) {
                    block(clash)
                }
            } catch (e: DeadObjectException) {
                Log.w("withClash", "Remote services panic")
                // The reference is cleared only if it still holds this service, so a live service
                // that another caller has already bound is not discarded.
                synchronized(reference) {
                    if (reference.value == service)
                        reference.value = null
                }

                continue
            }
        }
    }

    suspend fun <T> withProfile(
        context: CoroutineContext,
        block: suspend IProfileManager.() -> T,
    ) : T {
        while (true) {
            val reference = Remote.service.remote
            val service = reference.get()
            try {
                val profile = service.profile()
                return withContext(context) {
                    block(profile)
                }
            } catch (e: DeadObjectException) {
                ClashLog.w("Remote services panic")
                synchronized(reference) {
                    if (reference.value == service)
                        reference.value = null
                }

                continue
            }
        }
    }

    suspend fun selectProxy(proxy: Proxy) {
        withClash(Dispatchers.IO) {
            // The selection is read back from the core rather than assumed, so nowProxy shows what
            // the core actually has selected.
            patchSelector("PROXY", proxy.name)
            val group = queryProxyGroup("PROXY", ProxySort.Default)
            group.proxies.find {
                it.name == group.now
            }?.let {
                nowProxy = it
            }
        }
    }

    suspend fun init() {
        withProfile(Dispatchers.IO) {
            val active: Profile? = queryActive()
            if (active != null) {
                val profileDir = Global.application.importedDir.resolve(active.uuid.toString())
                val configFile : File = profileDir.resolve("config.yaml")
                // Overwrites the active profile's config.yaml with the bundled asset on every
                // init. update then processes that file again.
                FileOutputStream(configFile).use { output ->
                    Global.application.assets.open("config.yaml").use { it.copyTo(output) }
                }
                this.update(active.uuid)
                this.setActive(active)
            } else {
                // A new file profile gets its config written under the pending directory. It is
                // committed, and then activated only if a lookup by its UUID finds it.
                val uuid: UUID = this.create(Profile.Type.File, "Default", "")
                val profileDir = Global.application.pendingDir.resolve(uuid.toString())
                val configFile = profileDir.resolve("config.yaml")
                FileOutputStream(configFile).use { output ->
                    Global.application.assets.open("config.yaml").use { it.copyTo(output) }
                }
                this.commit(uuid, null)
                val profile: Profile? = queryByUUID(uuid)
                if (profile != null) {
                    this.setActive(profile)
                }
            }

        }
        // Runs after withProfile has returned, as a separate call to the Clash manager.
        updateProxies()
    }

    // Called by the server list's refresh: the provider update, health check and list refill of init.
    suspend fun updateProxies() {
        withClash(Dispatchers.IO) {
            mutex.withLock {
                // A failed provider update is ignored; the health check still runs
                runCatching {
                    updateProvider(Provider.Type.Proxy, "SUBS")
                }
                // The health check runs before the query, so the list that gets copied reflects
                // the check that just finished.
                healthCheck("PROXY")
                val proxyGroup = queryProxyGroup("PROXY", ProxySort.Default)
                proxyList.clear()
                proxyList.addAll(proxyGroup.proxies)
                proxyGroup.proxies.find {
                    it.name == proxyGroup.now
                }?.let {
                    nowProxy = it
                }
            }
        }
    }
}
