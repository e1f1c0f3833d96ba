/*
 * Drives a single app-open ad from process lifecycle events. On ON_START, unless the user is a
 * local VIP, the shared ad is shown if it is ready; otherwise a load is requested so a later start
 * can show it. The ad and the result callback are static and shared by the observer and the nested
 * listener. After each hide or failed display, the listener reloads, keeping an ad pending for the
 * next start.
 */
package com.drasalor.business;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.github.kr328.clash.common.Global;

public final class AppOpenManager implements LifecycleEventObserver {
    /**
     * The private constructor makes this the only instance.
     */
    public static final AppOpenManager INSTANCE = new AppOpenManager();
    public static final MaxAppOpenAd appOpenAd;
    public static final ShowResultIgnored showCallback;

    static {
        // Created once during class initialization with the application from Global, so the ad is
        // tied to the application rather than to an activity.
        appOpenAd = new MaxAppOpenAd(AdManager.openUnitId, Global.INSTANCE.getApplication());
        showCallback = ShowResultIgnored.INSTANCE;
    }

    private AppOpenManager() {
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Only ON_START does anything; every other event returns without touching the ad.
        switch (event) {
            case ON_START:
                if (!IabManager.isVipLocal()) {
                    // With no ad ready, this start only requests a load, and the ad appears on a
                    // later ON_START.
                    if (!appOpenAd.isReady()) {
                        appOpenAd.loadAd();
                        return;
                    } else {
                        appOpenAd.showAd();
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * Reports each display to showCallback and then loads the next ad; a failed load waits for
     * the next ON_START.
     */
    public final class AppOpenAdListener implements MaxAdListener {
        @Override
        public void onAdLoaded(MaxAd ad) {
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            // true marks a display that completed and was dismissed; reloading at once keeps an ad
            // ready for the next start.
            showCallback.invoke(true);
            appOpenAd.loadAd();
        }

        @Override
        public void onAdClicked(MaxAd ad) {
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            // The log tag is the application's package name.
            Log.e(Global.INSTANCE.getApplication().getPackageName(), "open ad load failed: " + adUnitId + ", " + error);
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            // false reports the failed display, and a fresh load replaces the ad that could not be
            // shown.
            showCallback.invoke(false);
            appOpenAd.loadAd();
        }
    }
}
