// Stand-in for Clash for Android's core (com.github.kr328.clash.core.Clash, a Go engine that no
// registry serves): one engine per process, running the loaded profile's config.yaml. Proxy groups
// and their selection come from it; a health check measures each proxy's TCP connect delay; proxy
// providers are fetched over HTTP from their url (and kept in the profile's providers/ folder);
// while started, a relay on 127.0.0.1:mixed-port forwards each connection to the selected proxy of
// the first group and counts the bytes it carries.
package com.github.kr328.clash.core

import com.github.kr328.clash.core.model.ConfigurationOverride
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.core.model.ProviderList
import com.github.kr328.clash.core.model.Proxy
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.core.model.UiConfiguration
import com.github.kr328.clash.service.remote.ILogObserver
import com.github.kr328.clash.service.remote.IClashManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.yaml.snakeyaml.Yaml
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.thread

object Clash : IClashManager {
    enum class OverrideSlot { Persist, Session }

    private class Node(val name: String, val type: String, val server: String, val port: Int)

    private class Group(val name: String, val type: String, val proxies: List<String>, val use: List<String>)

    // What the engine remembers of a profile across loads: selections and measured delays.
    private class Memory {
        val selected = ConcurrentHashMap<String, String>()
        val delays = ConcurrentHashMap<String, Int>()
    }

    private class Config(
        val dir: File,
        val mixedPort: Int,
        val mode: TunnelState.Mode,
        val nodes: Map<String, Node>,
        val groups: Map<String, Group>,
        val providers: Map<String, String>,
    ) {
        val fetched = ConcurrentHashMap<String, List<Node>>()
        val memory: Memory = memories.getOrPut(dir) { Memory() }

        fun providerFile(name: String) = dir.resolve("providers").resolve("$name.yaml")

        fun node(name: String) = nodes[name] ?: fetched.values.flatten().find { it.name == name }

        fun members(group: Group) = group.proxies + group.use.flatMap { fetched[it].orEmpty().map(Node::name) }

        /**
         * A group with no stored choice uses its first member here, whatever its type, while Clash
         * picks the member of url-test and fallback groups by measured delay and health.
         */
        fun now(group: Group) = members(group).let { members ->
            memory.selected[group.name]?.takeIf { it in members } ?: members.firstOrNull() ?: ""
        }
    }

    private val memories = ConcurrentHashMap<File, Memory>()
    private val overrides = ConcurrentHashMap<OverrideSlot, ConfigurationOverride>()
    private val download = AtomicLong()
    private val upload = AtomicLong()

    @Volatile
    private var config: Config? = null
    private var relay: ServerSocket? = null
    private var logObserver: ILogObserver? = null

    private fun yaml(text: String): Map<*, *> = Yaml().load<Any?>(text) as? Map<*, *> ?: emptyMap<Any, Any>()

    private fun nodes(list: Any?) = (list as List<*>? ?: emptyList<Any>()).map {
        val node = it as Map<*, *>
        Node(node["name"] as String, node["type"] as String, node["server"] as String, (node["port"] as Number).toInt())
    }

    // Reads a profile folder's config.yaml; a config that does not parse, or whose groups name
    // unknown proxies or providers, fails with IllegalArgumentException.
    private fun read(dir: File): Config = try {
        val yaml = yaml(dir.resolve("config.yaml").readText())
        val groups = (yaml["proxy-groups"] as List<*>? ?: emptyList<Any>()).map {
            val group = it as Map<*, *>
            Group(
                group["name"] as String,
                group["type"] as String,
                (group["proxies"] as List<*>? ?: emptyList<Any>()).map { name -> name as String },
                (group["use"] as List<*>? ?: emptyList<Any>()).map { name -> name as String },
            )
        }.associateBy(Group::name)
        // Each provider must have a url in this stub, so a provider of type file with only a path
        // fails as an invalid config, though Clash accepts it.
        val providers = (yaml["proxy-providers"] as Map<*, *>? ?: emptyMap<Any, Any>())
            .entries.associate { (name, provider) -> name as String to (provider as Map<*, *>)["url"] as String }
        val mode = (yaml["mode"] as String? ?: "rule").replaceFirstChar(Char::uppercaseChar)
        Config(dir, (yaml["mixed-port"] as Number? ?: 0).toInt(), TunnelState.Mode.valueOf(mode),
            nodes(yaml["proxies"]).associateBy(Node::name), groups, providers).apply {
            for (group in groups.values) {
                group.proxies.find { it !in nodes && it !in groups && it != "DIRECT" && it != "REJECT" }
                    ?.let { throw IllegalArgumentException("Group ${group.name}: unknown proxy $it") }
                group.use.find { it !in providers }
                    ?.let { throw IllegalArgumentException("Group ${group.name}: unknown provider $it") }
            }
            providers.keys.filter { providerFile(it).exists() }
                .forEach { fetched[it] = nodes(yaml(providerFile(it).readText())["proxies"]) }
        }
    } catch (e: IllegalArgumentException) {
        throw e
    } catch (e: Exception) {
        throw IllegalArgumentException("Invalid config in ${dir.name}: $e", e)
    }

    private fun loaded() = config ?: throw IllegalStateException("No profile loaded")

    private fun Config.group(name: String) = groups[name] ?: throw IllegalArgumentException("No proxy group $name")

    private fun log(line: String) {
        runCatching { logObserver?.newItem(line) }
    }

    fun verify(dir: File) {
        read(dir)
    }

    fun open(dir: File) {
        config = read(dir)
        log("Loaded ${dir.name}")
    }

    override suspend fun load(file: File) = open(file)

    /**
     * Clash itself times an HTTP request to a test URL made through each proxy, rather than a TCP
     * connect to the proxy's server.
     */
    override suspend fun healthCheck(name: String) {
        val config = loaded()
        val nodes = config.members(config.group(name)).mapNotNull(config::node)
        coroutineScope {
            for (node in nodes) launch(Dispatchers.IO) {
                config.memory.delays[node.name] = try {
                    val start = System.nanoTime()
                    Socket().use { it.connect(InetSocketAddress(node.server, node.port), 5000) }
                    ((System.nanoTime() - start) / 1_000_000).toInt().coerceAtLeast(1)
                } catch (e: IOException) {
                    -1
                }
            }
        }
    }

    override suspend fun updateProvider(type: Provider.Type, name: String) = withContext(Dispatchers.IO) {
        val config = loaded()
        val url = config.providers[name] ?: throw IllegalArgumentException("No provider $name")
        val text = URL(url).readText()
        val nodes = nodes(yaml(text)["proxies"])
        config.providerFile(name).apply { parentFile!!.mkdirs() }.writeText(text)
        config.fetched[name] = nodes
        log("Provider $name: ${nodes.size} proxies")
    }

    override fun queryTunnelState() = TunnelState(queryConfiguration().mode)

    // Download in the low 32 bits, upload in the high 32 bits.
    override fun queryTrafficTotal() = (upload.get() shl 32) or (download.get() and 0xFFFFFFFFL)

    override fun queryProxyGroupNames(excludeNotSelectable: Boolean) =
        config?.groups?.values.orEmpty().filter { !excludeNotSelectable || it.type == "select" }.map(Group::name)

    override fun queryProxyGroup(name: String, proxySort: ProxySort): ProxyGroup {
        val config = loaded()
        val group = config.group(name)
        return ProxyGroup(config.now(group), config.members(group).map {
            Proxy(it, config.node(it)?.type ?: config.groups[it]?.type ?: it, config.memory.delays[it] ?: 0)
        })
    }

    override fun patchSelector(group: String, name: String?): Boolean {
        val config = loaded()
        val target = config.groups[group]
        if (target == null || target.type != "select") return false
        if (name == null) return config.memory.selected.remove(group) != null
        if (name !in config.members(target)) return false
        config.memory.selected[group] = name
        return true
    }

    override fun queryProviders() = loaded().let { config ->
        ProviderList(config.providers.keys.map { Provider(it, Provider.Type.Proxy, config.providerFile(it).lastModified()) })
    }

    // Session overrides come before persistent ones, both before the config's own settings.
    override fun queryConfiguration(): UiConfiguration {
        val config = loaded()
        val slots = listOfNotNull(overrides[OverrideSlot.Session], overrides[OverrideSlot.Persist])
        return UiConfiguration(
            slots.firstNotNullOfOrNull { it.mixedPort } ?: config.mixedPort,
            slots.firstNotNullOfOrNull { it.mode } ?: config.mode,
        )
    }

    override fun patchOverride(slot: OverrideSlot, config: ConfigurationOverride) {
        overrides[slot] = config
    }

    override fun queryOverride(slot: OverrideSlot) = overrides[slot] ?: ConfigurationOverride()

    override fun clearOverride(slot: OverrideSlot) {
        overrides.remove(slot)
    }

    override fun setLogObserver(observer: ILogObserver?) {
        logObserver = observer
    }

    // Starts the relay on the mixed port with fresh traffic totals.
    @Synchronized
    fun start() {
        val port = queryConfiguration().mixedPort
        val server = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
        download.set(0)
        upload.set(0)
        relay = server
        thread(isDaemon = true, name = "clash-relay") {
            while (true) {
                val client = try {
                    server.accept()
                } catch (e: IOException) {
                    break
                }
                thread(isDaemon = true) { forward(client) }
            }
        }
        log("Relay on 127.0.0.1:$port")
    }

    // Stops the relay; the session override ends with it.
    @Synchronized
    fun stop() {
        relay?.close()
        relay = null
        overrides.remove(OverrideSlot.Session)
    }

    /**
     * Every connection follows the selection chain of the first group in this stub, whatever the
     * mode or rules, where Clash chooses the route by mode and by matching rules.
     */
    private fun forward(client: Socket) = client.use {
        val config = loaded()
        var name = config.groups.values.firstOrNull()?.let(config::now)
        while (name in config.groups) name = config.now(config.groups.getValue(name!!))
        val node = name?.let(config::node) ?: return
        log("Relay to ${node.name}")
        // Bytes pass to the proxy's server unchanged here, with no HTTP or SOCKS handshake toward
        // the client and no proxy protocol toward the server, unlike Clash's mixed port.
        Socket(node.server, node.port).use { upstream ->
            val sending = thread(isDaemon = true) { pipe(client, upstream, upload) }
            pipe(upstream, client, download)
            sending.join()
        }
    }

    // Counts each chunk before passing it on, so the totals hold all bytes the peer has received.
    private fun pipe(from: Socket, to: Socket, counter: AtomicLong) {
        val buffer = ByteArray(8192)
        try {
            val input = from.getInputStream()
            val output = to.getOutputStream()
            while (true) {
                val count = input.read(buffer)
                if (count < 0) break
                counter.addAndGet(count.toLong())
                output.write(buffer, 0, count)
            }
            to.shutdownOutput()
        } catch (e: IOException) {
            // the peer closed the connection
        }
    }
}
