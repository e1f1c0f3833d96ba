// Stand-in for Clash for Android's core model Proxy (not in any registry): one member of a proxy
// group. Proxy() is the "none yet" value; delay is the last health check in ms (0 untested, -1
// unreachable).
package com.github.kr328.clash.core.model

import kotlinx.serialization.Serializable

@Serializable
data class Proxy(val name: String = "", val type: String = "", val delay: Int = 0)
