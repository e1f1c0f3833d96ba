// Stand-in for Clash for Android's IClashManager (not in any registry): the engine's calls, as
// IClashManagerProxy overrides them.
package com.github.kr328.clash.service.remote

import com.github.kr328.clash.core.Clash
import com.github.kr328.clash.core.model.ConfigurationOverride
import com.github.kr328.clash.core.model.Provider
import com.github.kr328.clash.core.model.ProviderList
import com.github.kr328.clash.core.model.ProxyGroup
import com.github.kr328.clash.core.model.ProxySort
import com.github.kr328.clash.core.model.TunnelState
import com.github.kr328.clash.core.model.UiConfiguration
import java.io.File

interface IClashManager {
    suspend fun load(file: File)
    suspend fun healthCheck(name: String)
    suspend fun updateProvider(type: Provider.Type, name: String)
    fun queryTunnelState(): TunnelState
    fun queryTrafficTotal(): Long
    fun queryProxyGroupNames(excludeNotSelectable: Boolean): List<String>
    fun queryProxyGroup(name: String, proxySort: ProxySort): ProxyGroup
    fun patchSelector(group: String, name: String?): Boolean
    fun queryProviders(): ProviderList
    fun queryConfiguration(): UiConfiguration
    fun patchOverride(slot: Clash.OverrideSlot, config: ConfigurationOverride)
    fun queryOverride(slot: Clash.OverrideSlot): ConfigurationOverride
    fun clearOverride(slot: Clash.OverrideSlot)
    fun setLogObserver(observer: ILogObserver?)
}
