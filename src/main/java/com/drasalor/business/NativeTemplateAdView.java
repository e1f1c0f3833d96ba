package com.drasalor.business;

import android.content.Context;
import android.widget.FrameLayout;

import com.drasalor.vpn.MainActivity$onCreate$4;
import com.drasalor.vpn.ui.home.HomeKt$Home$2$2$1;

import kotlin.TuplesKt;

public final class NativeTemplateAdView extends FrameLayout {
    public final NativeTemplateAd nativeAd;

    public NativeTemplateAdView(Context context, NativeTemplateAd nativeTemplateAd) {
        super(context, null);
        this.nativeAd = nativeTemplateAd;
        MainActivity$onCreate$4 callback = new MainActivity$onCreate$4(this, 5);
        // The ad request starts during construction, so nativeAd is assigned first.
        TuplesKt.withAd(new HomeKt$Home$2$2$1(callback, 13, nativeTemplateAd));
    }

    public final NativeTemplateAd getNativeAd() {
        return nativeAd;
    }
}
