package com.github.kr328.clash.service

import com.github.kr328.clash.service.util.importedDir
import com.github.kr328.clash.service.util.pendingDir
import android.app.Application
import android.content.ComponentName
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.drasalor.business.AdManager
import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.service.remote.IClashManager
import com.github.kr328.clash.service.remote.IProfileManager
import com.github.kr328.clash.service.remote.Remote
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.Closeable
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import androidx.compose.runtime.snapshots.Snapshot
import java.time.Duration

// Plays the host of the app's process: MainApplication (from the manifest) starts as on a device,
// the host connects its binding to RemoteService, and servers on 127.0.0.1 stand for proxies and a
// provider.
@RunWith(RobolectricTestRunner::class)
abstract class ClashHost {
    lateinit var app: Application
    lateinit var remoteBinder: IBinder
    val component by lazy { ComponentName(app, RemoteService::class.java) }
    private val servers = mutableListOf<Closeable>()

    @Before
    fun startHost() {
        app = RuntimeEnvironment.getApplication()
        // MainApplication's own bind has been answered with no service; the host gives it now.
        idle()
        remoteBinder = Robolectric.buildService(RemoteService::class.java).create().get().onBind(null)
        Remote.service.onServiceConnected(component, remoteBinder)
    }

    @After
    fun stopHost() {
        servers.forEach(Closeable::close)
        Clash.stop()
        // A new process starts with the ads not ready. Work left on the main looper would stall
        // Compose in the next test (its UI dispatcher).
        AdManager.isReady = false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    companion object {
        // MainApplication writes Compose state before any screen exists, and Compose applies
        // changes only once a screen started it; the Compose test rule waits for them meanwhile.
        init {
            Snapshot.registerGlobalWriteObserver { Handler(Looper.getMainLooper()).post(Snapshot::sendApplyNotifications) }
        }
    }

    fun <T> profiles(block: suspend IProfileManager.() -> T) = runBlocking { AeroManager.withProfile(Dispatchers.IO, block) }

    fun <T> clash(block: suspend IClashManager.() -> T) = runBlocking { AeroManager.withClash(Dispatchers.IO, block) }

    fun freePort() = ServerSocket(0).use { it.localPort }

    // A proxy server: reads what a connection sends until its end, then answers reply.
    fun proxyServer(reply: String = "hello"): Int {
        val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).also(servers::add)
        thread(isDaemon = true) {
            while (true) {
                val socket = try { server.accept() } catch (e: IOException) { break }
                thread(isDaemon = true) {
                    try {
                        socket.use { it.getInputStream().readBytes(); it.getOutputStream().write(reply.toByteArray()) }
                    } catch (e: IOException) {
                    }
                }
            }
        }
        return server.localPort
    }

    // A provider: serves a proxy list naming each of proxies (name to port on 127.0.0.1).
    fun providerServer(proxies: Map<String, Int>): Int {
        val body = proxies(proxies).toByteArray()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { it.sendResponseHeaders(200, body.size.toLong()); it.responseBody.use { out -> out.write(body) } }
        server.start()
        servers += Closeable { server.stop(0) }
        return server.address.port
    }

    fun proxies(proxies: Map<String, Int>) = "proxies:\n" +
        proxies.entries.joinToString("") { "  - {name: ${it.key}, type: http, server: 127.0.0.1, port: ${it.value}}\n" }

    // A config whose group PROXY selects among proxies, and the proxies of provider SUBS at subsPort.
    fun config(mixedPort: Int, proxies: Map<String, Int>, subsPort: Int = freePort()) = proxies(proxies) + """
        |mixed-port: $mixedPort
        |proxy-groups:
        |  - {name: PROXY, type: select, proxies: [${proxies.keys.joinToString()}], use: [SUBS]}
        |proxy-providers:
        |  SUBS: {type: http, url: "http://127.0.0.1:$subsPort/subs.yaml"}
        |""".trimMargin()

    // Replaces the active profile's config and has the service take it in.
    fun activate(config: String) {
        val active = profiles { queryActive()!! }
        app.importedDir.resolve("${active.uuid}/config.yaml").writeText(config)
        profiles { update(active.uuid) }
    }
}
