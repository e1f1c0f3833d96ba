// Stand-in for Clash for Android's service model AccessControlMode (not in any registry): which
// apps the VPN carries (all, or only the selected packages).
package com.github.kr328.clash.service.model

enum class AccessControlMode { AcceptAll, AcceptSelected }
