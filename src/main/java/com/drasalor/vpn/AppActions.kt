/*
 * Maps an integer id to one action on a stored receiver, so one Function0 class can stand in for
 * several no-argument lambdas. Each call casts thisRef to the type that the id expects and either
 * returns a value or runs a side effect. MainActivity passes id 0 to OnPreDraw, which polls its
 * prepared flag. The other ids pop a navigation stack, build a Picker, set up a native ad loader,
 * resume a continuation, show a native ad or walk an array.
 */
package com.drasalor.vpn

import androidx.navigation.NavHostController
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.github.kr328.clash.service.FilesProvider
import com.github.kr328.clash.service.document.Picker
import com.drasalor.business.AdManager
import com.drasalor.business.IabManager
import com.drasalor.business.NativeTemplateAd
import com.drasalor.business.NativeTemplateAdView
import com.drasalor.business.NativeTemplateAdListener
import com.drasalor.business.debugPrint
import com.drasalor.business.showNativeTemplateAd
import com.drasalor.business.withAd
import com.drasalor.vpn.ui.home.showNotReadyFallback
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.coroutines.resume

internal class AppActions(private val thisRef: Any, private val classId: Int) : Function0<Any?> {
  /**
   * A receiver whose type doesn't match its id throws ClassCastException; any id outside 0 to 7
   * falls through to the descriptor's hash code.
   */
  override operator fun invoke(): Any? = when (classId) {
    // This stays false until MainActivity's startup coroutine finishes, so OnPreDraw keeps the
    // first frame from drawing until then.
    0 -> (thisRef as MainActivity).prepared
    1 -> invoke(thisRef as NavHostController)
    // The !! throws NullPointerException when the provider has no context.
    2 -> Picker((thisRef as FilesProvider).context!!)
    3 -> invoke(thisRef as NativeTemplateAd)
    4 -> invoke(thisRef as CancellableContinuation<Unit>)
    5 -> invoke(thisRef as NativeTemplateAdView)
    6 -> (thisRef as Array<*>).iterator()
    7 -> thisRef
    else -> (thisRef as SerialDescriptor).hashCode()
  }

  private operator fun invoke(navController: NavHostController) {
    navController.popBackStack()
  }

  private operator fun invoke(ad: NativeTemplateAd) {
    // The loader and its listener are created once per ad; later calls keep the existing loader.
    if (ad.nativeAdLoader == null) {
      val loader = MaxNativeAdLoader(AdManager.nativeUnitId, ad.activity)
      ad.nativeAdLoader = loader
      loader.setNativeAdListener(NativeTemplateAdListener(ad))
    }
  }

  private operator fun invoke(continuation: CancellableContinuation<Unit>) {
    // Skipping continuations that are no longer active means a repeated call never resumes one
    // twice.
    if (continuation.isActive) {
      continuation.resume(Unit)
    }
  }

  private operator fun invoke(view: NativeTemplateAdView) {
    val ad = view.nativeAd
    // VIP status is checked first, so VIP users get neither the fallback nor the ad.
    if (IabManager.isVipLocal()) {
      debugPrint("vip user, ignore native ad")
    } else if (ad.nativeAd == null || ad.nativeAdView == null) {
      debugPrint("The native ad wasn't ready yet.")
      withAd { showNotReadyFallback(ad) }
    } else {
      // Showing is launched in AdManager's scope, so this call returns without waiting for the ad
      // to display.
      AdManager.adScope.launch {
        showNativeTemplateAd(view, ad)
      }
    }
  }
}
