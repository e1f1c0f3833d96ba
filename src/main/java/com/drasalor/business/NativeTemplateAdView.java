/*
 * Holds a NativeTemplateAd in a frame layout. The constructor stores the ad, then hands it to
 * WithAdKt.withAd wrapped in AfterNativeAdLoad, together with an AppActions callback bound to this
 * view.
 */
package com.drasalor.business;

import android.content.Context;
import android.widget.FrameLayout;

import com.drasalor.vpn.AppActions;
import com.drasalor.vpn.ui.home.AfterNativeAdLoad;

import kotlin.TuplesKt;

public final class NativeTemplateAdView extends FrameLayout {
    public final NativeTemplateAd nativeAd;

    public NativeTemplateAdView(Context context, NativeTemplateAd nativeTemplateAd) {
        super(context, null);
        // Set before the callback is built, so the ad is already reachable through this view.
        this.nativeAd = nativeTemplateAd;
        AppActions callback = new AppActions(this, 5);
        WithAdKt.withAd(new AfterNativeAdLoad(callback, nativeTemplateAd));
    }

    public final NativeTemplateAd getNativeAd() {
        return nativeAd;
    }
}
