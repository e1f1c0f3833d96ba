/*
 * Drives the service's profile and Clash remote calls through whole sequences and checks what each
 * step leaves behind. The profile tests write a generated config into a profile's pending
 * directory and commit it. They then check patching, releasing, cloning, activation, update and
 * deletion. A config that does not parse, or parses but does not verify, must fail to commit and
 * leave no imported directory. The Clash test loads a config extended with global mode and a
 * url-test group. It then checks group and provider queries, selector patching, health checks,
 * session overrides, traffic totals, and that log lines arrive only while an observer is set.
 */
package com.github.kr328.clash.service

import com.github.kr328.clash.service.util.importedDir
import com.github.kr328.clash.service.util.pendingDir
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ConfigurationOverride
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.core.model.UiConfiguration
import com.github.kr328.clash.service.model.Profile
import com.github.kr328.clash.service.remote.IFetchObserver
import com.github.kr328.clash.service.remote.ILogObserver
import com.github.kr328.clash.service.remote.Remote
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Collections

class ClashRemoteTest : ClashHost() {
    @Test
    fun profileCallsRoundTrip() = profiles {
        // A fresh profile equals one built with false and 0, and only the commit below makes
        // updatedAt positive.
        val uuid = create(Profile.Type.File, "Mine", "file:mine")
        assertEquals(Profile(uuid, "Mine", Profile.Type.File, "file:mine", false, 0), queryByUUID(uuid))
        // The config must sit in the pending directory before commit; freePort supplies both the
        // mixed port and proxy A's port.
        app.pendingDir.resolve("$uuid/config.yaml").writeText(config(freePort(), mapOf("A" to freePort())))
        val statuses = mutableListOf<String>()
        // Statuses are collected in call order, and exactly Verifying then Imported are expected.
        commit(uuid, object : IFetchObserver {
            override fun updateStatus(status: String) {
                statuses += status
            }
        })
        assertEquals(listOf("Verifying", "Imported"), statuses)
        assertTrue(queryByUUID(uuid)!!.updatedAt > 0)

        patch(uuid, "Renamed", "file:renamed", 42)
        assertEquals("Renamed", queryByUUID(uuid)!!.name)
        // After patch, queries show the new name; release drops it again, so the committed name
        // Mine comes back.
        release(uuid)
        assertEquals("Mine", queryByUUID(uuid)!!.name)
        val copy = clone(uuid)
        assertEquals(setOf(uuid, copy), queryAll().map { it.uuid }.toSet())

        setActive(queryByUUID(uuid)!!)
        assertTrue(queryActive()!!.active)
        update(uuid)
        // The core's static group list shows what the update loaded: only PROXY, the one group the
        // generated config defines.
        assertEquals(listOf("PROXY"), Clash.queryProxyGroupNames(false))
        // Deleting the active profile leaves no profile active and only the clone listed.
        delete(uuid)
        assertNull(queryActive())
        assertEquals(listOf(copy), queryAll().map { it.uuid })
    }

    @Test
    fun commitOfABrokenConfigFails() = profiles {
        val uuid = create(Profile.Type.File, "Broken", "")
        // An unclosed flow sequence is not valid YAML, so commit throws IllegalArgumentException.
        app.pendingDir.resolve("$uuid/config.yaml").writeText("proxies: [\n")
        assertTrue(runCatching { commit(uuid, null) }.exceptionOrNull() is IllegalArgumentException)
        // This config parses, but its group now names proxy B, which the proxies map does not
        // define, so commit still throws.
        app.pendingDir.resolve("$uuid/config.yaml").writeText(config(freePort(), mapOf("A" to 1)).replace("[A]", "[B]"))
        assertTrue(runCatching { commit(uuid, null) }.exceptionOrNull() is IllegalArgumentException)
        // Neither failed commit may leave an imported directory behind.
        assertFalse(app.importedDir.resolve(uuid.toString()).exists())
    }

    @Test
    fun clashCallsRoundTrip() {
        val live = proxyServer()
        val mixedPort = freePort()
        val dir = app.filesDir.resolve("round").apply { mkdirs() }
        // The inserted line joins the list just ahead of proxy-providers, so AUTO follows PROXY as
        // a url-test group over Live.
        dir.resolve("config.yaml").writeText(
            (config(mixedPort, mapOf("Live" to live), providerServer(mapOf("Sub" to live))) + "mode: global\n")
                .replace("proxy-providers:", "  - {name: AUTO, type: url-test, proxies: [Live]}\nproxy-providers:")
        )
        // Synchronized because the observer may be called on a thread other than the test's.
        val lines = Collections.synchronizedList(mutableListOf<String>())
        runBlocking {
            val clash = Remote.service.remote.get().clash()
            clash.setLogObserver(object : ILogObserver {
                override fun newItem(line: String) {
                    lines += line
                }
            })
            clash.load(dir)
            assertEquals(listOf("PROXY", "AUTO"), clash.queryProxyGroupNames(false))
            // With true, the url-test group AUTO is left out of the names.
            assertEquals(listOf("PROXY"), clash.queryProxyGroupNames(true))
            clash.updateProvider(Provider.Type.Proxy, "SUBS")
            // After updateProvider, SUBS must be the only provider and carry a positive updatedAt.
            assertTrue(clash.queryProviders().list.single().let { it.name == "SUBS" && it.updatedAt > 0 })
            clash.healthCheck("PROXY")
            assertTrue(clash.patchSelector("PROXY", "Sub"))
            // Neither an unknown proxy name nor the url-test group AUTO may accept a selection.
            assertFalse(clash.patchSelector("PROXY", "Elsewhere") || clash.patchSelector("AUTO", "Live"))
            val group = clash.queryProxyGroup("PROXY", ProxySort.Default)
            assertEquals("Sub", group.now)
            assertEquals(listOf("Live", "Sub"), group.proxies.map { it.name })
            // After healthCheck, every proxy in PROXY must report a positive delay.
            assertTrue(group.proxies.all { it.delay > 0 })
            assertEquals(TunnelState(TunnelState.Mode.Global), clash.queryTunnelState())

            // The session override moves the port to mixedPort + 1 and the mode to Direct;
            // clearing it brings back the config's own port and global mode.
            val override = ConfigurationOverride(mixedPort + 1, TunnelState.Mode.Direct)
            clash.patchOverride(Clash.OverrideSlot.Session, override)
            assertEquals(override, clash.queryOverride(Clash.OverrideSlot.Session))
            assertEquals(UiConfiguration(mixedPort + 1, TunnelState.Mode.Direct), clash.queryConfiguration())
            clash.clearOverride(Clash.OverrideSlot.Session)
            assertEquals(UiConfiguration(mixedPort, TunnelState.Mode.Global), clash.queryConfiguration())
            assertEquals(Clash.queryTrafficTotal(), clash.queryTrafficTotal())

            // Exactly two lines are expected: one for the load and one for the provider update.
            assertEquals(listOf("Loaded round", "Provider SUBS: 1 proxies"), lines.toList())
            clash.setLogObserver(null)
            // With the observer cleared, loading again must add no line, so the count stays 2.
            clash.load(dir)
            assertEquals(2, lines.size)
        }
    }
}
