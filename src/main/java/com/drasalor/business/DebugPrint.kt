package com.drasalor.business

import android.util.Log
import com.github.kr328.clash.common.Global

/**
 * Writes a debug line to logcat under the package name, the tag of the ad code's other logs.
 */
fun debugPrint(message: String) {
    Log.d(Global.application.packageName, message)
}
