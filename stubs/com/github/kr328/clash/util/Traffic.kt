// Stand-in for Clash for Android's traffic helpers (not in any registry): a byte count scaled to the
// largest unit it reaches, and that as text.
package com.github.kr328.clash.util

import java.util.Locale

private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

// Hundredths of the unit in the low 56 bits, the unit's index in the high 8 bits.
fun scaleTraffic(bytes: Long): Long {
    var unit = 0
    var value = bytes.toDouble()
    while (value >= 1024 && unit < UNITS.size - 1) {
        value /= 1024
        unit++
    }
    return (unit.toLong() shl 56) or Math.round(value * 100)
}

// A scaled traffic count as text, e.g. "1.50 KB".
fun trafficString(scaled: Long): String {
    val hundredths = scaled and 0x00FFFFFFFFFFFFFFL
    return String.format(Locale.ROOT, "%d.%02d %s", hundredths / 100, hundredths % 100, UNITS[(scaled ushr 56).toInt()])
}
