/*
 * Holds drawing while the supplied lambda returns false; its result must be a Boolean.
 */
package com.drasalor.vpn

import android.view.View
import android.view.ViewTreeObserver

internal class OnPreDraw(val prepared: () -> Any?, private val view: View) : ViewTreeObserver.OnPreDrawListener {
  override fun onPreDraw(): Boolean = this.prepared() as Boolean
}
