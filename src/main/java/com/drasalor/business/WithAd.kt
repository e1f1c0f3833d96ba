/*
 * Runs block on the ad scope after AdManager init completes, without blocking the caller.
 */
package com.drasalor.business

import kotlinx.coroutines.launch

fun withAd(block: () -> Unit) {
    AdManager.adScope.launch {
        AdManager.initJob.join()
        block()
    }
}
