/*
 * Holds one app's package, uid, title and icon, plus a selection flag that Compose observes.
 */
package com.drasalor.vpn.ui.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap

data class AppFilterInfo(
    val packageName: String,
    val uid: Int,
    val title: String,
    val icon: ImageBitmap
) {
    /**
     * Starts true; since it sits in the body, equals, hashCode and copy ignore it.
     */
    var selected by mutableStateOf(true)
}
