// Stand-in for Google Mobile Ads' MobileAds (not in any registry here): no ad network is reached,
// so there is nothing to set up.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun initialize(context: Context) {
    }
}
