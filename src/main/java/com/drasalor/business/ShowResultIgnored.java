package com.drasalor.business;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The default show callback of AppOpenManager: takes whether the ad was shown and does nothing
 * more with it.
 */
public final class ShowResultIgnored implements Function1<Boolean, Unit> {
    public static final ShowResultIgnored INSTANCE = new ShowResultIgnored();

    private ShowResultIgnored() {
    }

    @Override
    public Unit invoke(Boolean shown) {
        return Unit.INSTANCE;
    }
}
