// Stand-in for Play In-App Review's ReviewManagerFactory, ReviewManager and ReviewInfo (not in any
// registry here): there is no Play Store to ask, so a review flow completes without showing
// anything.
package com.google.android.play.core.review

import android.content.Context

class ReviewInfo internal constructor()

class ReviewManager internal constructor()

object ReviewManagerFactory {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun create(context: Context) = ReviewManager()
}
