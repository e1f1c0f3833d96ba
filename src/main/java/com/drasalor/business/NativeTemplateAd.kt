/*
 * Drives one native ad loader tied to an activity's lifecycle. A lifecycle observer creates the
 * loader, loads on ON_CREATE and destroys the loader on ON_DESTROY. NativeTemplateAdListener
 * writes results into the public fields and fires loadCallback. awaitLoad suspends until the next
 * load finishes, and show places the loaded view in a parent.
 */
package com.drasalor.business

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class NativeTemplateAd(val activity: ComponentActivity) {
  var nativeAdLoader: MaxNativeAdLoader? = null
  var nativeAdView: MaxNativeAdView? = null
  var nativeAd: MaxAd? = null

  /**
   * Set by load and run by the listener on both success and failure; each load replaces it, so
   * only the latest caller hears back.
   */
  var loadCallback: (() -> Unit)? = null

  init {
    val observer = LifecycleEventObserver { _, event ->
      withAd {
        // Runs on every event before the switch, so the loader exists before ON_CREATE loads;
        // later calls return at once.
        ensureInit()
      }
      when (event) {
        Lifecycle.Event.ON_CREATE -> {
          withAd {
            load {}
          }
        }

        Lifecycle.Event.ON_DESTROY -> {
          nativeAdLoader?.destroy()
        }

        else -> {}
      }
    }
    activity.lifecycle.addObserver(observer)
  }

  // Creates the loader once and routes its results to loadCallback.
  private fun ensureInit() {
    if (nativeAdLoader != null) return
    nativeAdLoader = MaxNativeAdLoader("YOUR_AD_UNIT_ID", activity)
    nativeAdLoader?.setNativeAdListener(NativeTemplateAdListener(this))
  }

  private fun load(callback: () -> Unit) {
    loadCallback = callback
    nativeAdLoader?.loadAd()
  }

  fun show(parent: ViewGroup) {
    activity.lifecycleScope.launch {
      parent.removeAllViews()
      parent.addView(nativeAdView)
    }
  }

  suspend fun awaitLoad() {
    suspendCancellableCoroutine<Unit> { c ->
      withAd {
        load {
          // Failures also resume, so returning does not mean an ad loaded; isActive skips
          // cancelled or already-resumed continuations.
          if (c.isActive) c.resumeWith(Result.success(Unit))
        }
      }
    }
  }
}
