// Stand-in for Firebase Analytics (not in any registry here): events are accepted and nothing
// is kept or sent.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics internal constructor() {
    @Suppress("UNUSED_PARAMETER")
    fun logEvent(name: String, params: Bundle?) {
    }
}
