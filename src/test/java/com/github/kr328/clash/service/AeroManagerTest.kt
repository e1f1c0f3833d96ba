/*
 * Tests AeroManager against the service that ClashHost runs, covering six paths. These are the
 * first-start import of the bundled config, refreshing proxies and their delays, and selecting a
 * proxy in group PROXY. The rest are retrying a call after the binder dies, reloading the active
 * profile when the core has no groups, and the TunService start and stop path with traffic
 * counting. Proxies and the provider are loopback servers from ClashHost. activate rewrites the
 * active profile's config and has the service update it, while profiles and clash run blocking
 * calls through AeroManager.
 */
package com.github.kr328.clash.service

import com.github.kr328.clash.service.util.importedDir
import com.github.kr328.clash.service.util.pendingDir
import android.content.Intent
import android.os.Binder
import android.os.DeadObjectException
import android.os.Parcel
import com.drasalor.vpn.ui.server.refreshServerList
import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.service.remote.Remote
import com.github.kr328.clash.service.store.ServiceStore
import com.github.kr328.clash.util.startClashService
import com.github.kr328.clash.util.stopClashService
import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import java.net.InetAddress
import java.net.Socket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class AeroManagerTest : ClashHost() {
    /**
     * The bundled config from the app's assets, read once on first use, for comparing against
     * imported files.
     */
    private val asset by lazy { app.assets.open("config.yaml").reader().readText() }

    @Test
    fun initImportsTheBundledConfigOnFirstAndLaterStart() {
        runBlocking { AeroManager.init() }
        // single() fails unless init created exactly one profile.
        val profile = profiles { queryAll() }.single()
        assertTrue(profile.active)
        val config = app.importedDir.resolve("${profile.uuid}/config.yaml")
        assertEquals(asset, config.readText())
        // The pending directory is empty once the import is committed.
        assertEquals(emptyList<String>(), app.pendingDir.list()!!.toList())
        // Nothing serves SUBS on 127.0.0.1: its failed update is ignored.
        assertEquals(listOf("Local SOCKS", "Local HTTP"), AeroManager.proxyList.map { it.name })
        // After init the first proxy is the selection.
        assertEquals("Local SOCKS", AeroManager.nowProxy.name)

        // Overwrites the active profile's imported config with one that has a proxy named Other.
        activate(config(freePort(), mapOf("Other" to freePort())))
        runBlocking { AeroManager.init() }
        // A second init keeps the same single profile but writes the bundled config back over the
        // imported file, so the core's PROXY group again lists only the two local proxies.
        assertEquals(listOf(profile.uuid), profiles { queryAll() }.map { it.uuid })
        assertEquals(asset, config.readText())
        assertEquals(listOf("Local SOCKS", "Local HTTP"), clash { queryProxyGroup("PROXY", ProxySort.Default) }.proxies.map { it.name })
    }

    @Test
    fun refreshServerListUpdatesProvidersAndDelays() {
        runBlocking { AeroManager.init() }
        // A live server backs both Live and the provider's Sub; Dead points at a port that
        // freePort has already closed, so nothing listens there.
        val live = proxyServer()
        activate(config(freePort(), mapOf("Live" to live, "Dead" to freePort()), providerServer(mapOf("Sub" to live))))
        val state = SwipeRefreshState(false)
        // refreshServerList updates the SUBS provider, measures delays and clears the swipe state
        // when done.
        runBlocking { refreshServerList(state) }
        assertFalse(state.isRefreshing)
        // The group's own proxies come first, in config order, and the provider's proxies after
        // them.
        assertEquals(listOf("Live", "Dead", "Sub"), AeroManager.proxyList.map { it.name })
        val delays = AeroManager.proxyList.map { it.delay }
        // Reachable proxies get a positive delay; the unreachable one reports -1.
        assertTrue(delays[0] > 0 && delays[1] == -1 && delays[2] > 0)
        assertEquals("Live", AeroManager.nowProxy.name)
    }

    @Test
    fun selectProxyPatchesTheSelector() {
        runBlocking { AeroManager.init() }
        // Index 1 is Local HTTP.
        runBlocking { AeroManager.selectProxy(AeroManager.proxyList[1]) }
        assertEquals("Local HTTP", AeroManager.nowProxy.name)
        // The core's PROXY group also reports Local HTTP as current, so the choice reaches the
        // selector and not only AeroManager's state.
        assertEquals("Local HTTP", clash { queryProxyGroup("PROXY", ProxySort.Default) }.now)
        // A proxy the group lacks is refused and the selection stays.
        runBlocking { AeroManager.selectProxy(Proxy("Elsewhere")) }
        assertEquals("Local HTTP", AeroManager.nowProxy.name)
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun withClashRetriesAfterDeadObject() {
        runBlocking { AeroManager.init() }
        val called = CountDownLatch(1)
        // Every transaction on this binder counts down the latch and throws DeadObjectException,
        // as a dead remote process would.
        val dead = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                called.countDown()
                throw DeadObjectException()
            }
        }
        // Gives the app the dead binder in place of the real one.
        Remote.service.onServiceConnected(component, dead)
        // Runs on IO so that withClash can wait out its retries while this thread reconnects the
        // service.
        val names = GlobalScope.async(Dispatchers.IO) { AeroManager.withClash(Dispatchers.IO) { queryProxyGroupNames(false) } }
        // The retry must already be pending before the real binder comes back.
        assertTrue(called.await(10, TimeUnit.SECONDS))
        // The system connects the restarted service again.
        Remote.service.onServiceConnected(component, remoteBinder)
        // The retry reaches the real binder and returns the group names.
        assertEquals(listOf("PROXY"), runBlocking { names.await() })
    }

    @Test
    fun withClashReloadsTheActiveProfileWhenTheCoreHoldsNoGroups() {
        // Creates a file profile whose pending config defines group PROXY; commit takes it in.
        val uuid = profiles {
            create(Profile.Type.File, "Saved", "").also {
                app.pendingDir.resolve("$it/config.yaml").writeText(config(freePort(), mapOf("A" to freePort())))
                commit(it, null)
            }
        }
        // AeroManager keeps the store of the application it first saw: a previous run left the
        // active profile there.
        val store = AeroManager::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null) as ServiceStore
        // Marks the new profile active directly in that store.
        store.activeProfile = uuid
        val empty = app.filesDir.resolve("empty").apply { mkdirs() }
        empty.resolve("config.yaml").writeText("mixed-port: 0\n")
        // Loads into the core a config with no proxy groups, bypassing the profile manager.
        runBlocking { Remote.service.remote.get().clash().load(empty) }
        // withClash finds no groups, reloads the active profile and then sees its PROXY group.
        assertEquals(listOf("PROXY"), clash { queryProxyGroupNames(false) })
    }

    @Test
    fun vpnServiceRelaysAndCountsTraffic() {
        runBlocking { AeroManager.init() }
        val mixedPort = freePort()
        activate(config(mixedPort, mapOf("Echo" to proxyServer("hello"))))
        // Clears earlier started services so that nextStartedService below sees only this test's.
        shadowOf(app).clearStartedServices()
        // Without the VPN permission the request comes back and nothing starts.
        ShadowVpnService.setPrepareResult(Intent("android.net.VpnService.PREPARE"))
        // Without permission, startClashService returns the prepare intent and starts no service.
        assertNotNull(app.startClashService())
        assertNull(shadowOf(app).nextStartedService)
        ShadowVpnService.setPrepareResult(null)
        // With permission it returns null and starts TunService.
        assertNull(app.startClashService())
        // Builds TunService from the started intent and delivers start command 1, as the system
        // would.
        val service = Robolectric.buildService(TunService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        // Runs the main-looper work of the start before the running flag is checked.
        idle()
        assertTrue(Remote.broadcasts.clashRunning.value)
        assertTrue(TunService.serviceStartTime > 0)

        // Sends abc through the mixed port. shutdownOutput ends the request, so the server, which
        // reads to the end, replies hello.
        Socket(InetAddress.getLoopbackAddress(), mixedPort).use {
            it.getOutputStream().write("abc".toByteArray())
            it.shutdownOutput()
            assertEquals("hello", it.getInputStream().readBytes().decodeToString())
        }
        // queryTrafficTotal packs two counts into one Long: the low 32 bits hold 5, the length of
        // hello, and the high 32 bits hold 3, the length of abc.
        val traffic = clash { queryTrafficTotal() }
        assertEquals(5L, traffic and 0xFFFFFFFF)
        assertEquals(3L, traffic ushr 32)

        app.stopClashService()
        // stopClashService sends the service another intent. Delivering it as start command 2 and
        // then destroying the service runs the stop path.
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2).destroy()
        idle()
        assertFalse(Remote.broadcasts.clashRunning.value)
        // Stopping resets the recorded start time to 0.
        assertEquals(0L, TunService.serviceStartTime)
    }
}
