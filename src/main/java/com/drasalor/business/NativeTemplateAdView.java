package com.drasalor.business;

import android.content.Context;
import android.widget.FrameLayout;

import com.drasalor.vpn.MainActivityOnCreate4;
import com.drasalor.vpn.ui.home.HomeKt$Home$2$2$1;

import kotlin.TuplesKt;

public final class NativeTemplateAdView extends FrameLayout {
    public final NativeTemplateAd nativeAd;

    public NativeTemplateAdView(Context context, NativeTemplateAd nativeTemplateAd) {
        super(context, null);
        this.nativeAd = nativeTemplateAd;
        MainActivityOnCreate4 callback = new MainActivityOnCreate4(this, 5);
        // The ad request starts during construction, so nativeAd is assigned first.
        AdManagerKtKt.withAd(new HomeKt$Home$2$2$1(callback, 13, nativeTemplateAd));
    }

    public final NativeTemplateAd getNativeAd() {
        return nativeAd;
    }
}
