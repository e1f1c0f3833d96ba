// Stand-in for Clash for Android's common Global (not in any registry): the process-wide
// coroutine scope and the application that MainApplication stores in attachBaseContext.
package com.github.kr328.clash.common

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object Global : CoroutineScope by CoroutineScope(Dispatchers.IO) {
    lateinit var application_: Application

    val application: Application
        get() = application_
}
