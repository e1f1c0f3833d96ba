package com.drasalor.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The default show callback of AppOpenManager: takes whether the ad was shown and does nothing
 * more with it.
 */
public final class InterstitialAd$load$1 implements Function1<Boolean, Unit> {
    public static final InterstitialAd$load$1 INSTANCE$1 = new InterstitialAd$load$1();

    private InterstitialAd$load$1() {
    }

    @Override
    public Unit invoke(Boolean shown) {
        return Unit.INSTANCE;
    }
}
