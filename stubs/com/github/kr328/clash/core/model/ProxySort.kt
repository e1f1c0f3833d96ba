// Stand-in for Clash for Android's core model ProxySort (not in any registry): Default keeps the
// config's order.
package com.github.kr328.clash.core.model

enum class ProxySort { Default }
