// Stand-in for AppLovin MAX's AppLovinSdk (not in any registry here): one instance per process
// that keeps its settings; no ad network is reached, so initialisation completes at once.
package com.applovin.sdk

import android.content.Context

class AppLovinSdk private constructor() {
    var mediationProvider: String? = null
    val settings = AppLovinSdkSettings()

    fun initializeSdk(listener: SdkInitializationListener) {
        listener.onSdkInitialized()
    }

    fun interface SdkInitializationListener {
        fun onSdkInitialized()
    }

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context) = instance
    }
}

class AppLovinSdkSettings internal constructor() {
    private var verboseLogging = false

    fun setVerboseLogging(enabled: Boolean) {
        verboseLogging = enabled
    }
}
