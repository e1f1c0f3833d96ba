// Stand-in for Clash for Android's core model ProviderList (not in any registry).
package com.github.kr328.clash.core.model

data class ProviderList(val list: List<Provider>)
