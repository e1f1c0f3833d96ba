package com.drasalor.business;

import androidx.lifecycle.Lifecycle$Event;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.github.kr328.clash.common.Global;

/**
 * Shows an app-open ad each time the observed lifecycle owner reaches ON_START.
 */
public final class AppOpenManager implements LifecycleEventObserver {
    public static final AppOpenManager INSTANCE = new AppOpenManager();
    public static final MaxAppOpenAd appOpenAd;
    public static final InterstitialAd$load$1 showCallback;

    static {
        String openUnitId = AdManager.openUnitId;
        appOpenAd = new MaxAppOpenAd(openUnitId, Global.getApplication$1());
        showCallback = InterstitialAd$load$1.INSTANCE$1;
    }

    private AppOpenManager() {
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle$Event event) {
        switch (event) {
            case ON_START:
                // VIP users neither load nor see the ad.
                if (!IabManager.isVipLocal()) {
                    MaxAppOpenAd maxAppOpenAd = appOpenAd;
                    // A start with no ready ad only loads one, which then shows on a later
                    // ON_START.
                    if (!maxAppOpenAd.isReady()) {
                        maxAppOpenAd.loadAd();
                        return;
                    } else {
                        maxAppOpenAd.showAd();
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }
}
