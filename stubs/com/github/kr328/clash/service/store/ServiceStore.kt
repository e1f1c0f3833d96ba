// Stand-in for Clash for Android's ServiceStore (not in any registry): the service's settings, kept
// in the app's SharedPreferences.
package com.github.kr328.clash.service.store

import android.content.Context
import com.github.kr328.clash.service.model.AccessControlMode
import java.util.UUID

/**
 * Settings are read and written straight through SharedPreferences; missing values read as
 * AcceptAll, an empty set and null.
 */
class ServiceStore(context: Context) {
    private val preferences = context.getSharedPreferences("service", Context.MODE_PRIVATE)

    var accessControlMode: AccessControlMode
        get() = AccessControlMode.valueOf(preferences.getString("access_control_mode", null) ?: AccessControlMode.AcceptAll.name)
        set(value) = preferences.edit().putString("access_control_mode", value.name).apply()

    var accessControlPackages: Set<String>
        get() = preferences.getStringSet("access_control_packages", null) ?: emptySet()
        set(value) = preferences.edit().putStringSet("access_control_packages", value).apply()

    var activeProfile: UUID?
        get() = preferences.getString("active_profile", null)?.let(UUID::fromString)
        set(value) = preferences.edit().putString("active_profile", value?.toString()).apply()
}
