/*
 * Builds a banner ad view that creates a MAX banner for AdManager.bannerUnitId. When the user is
 * not a local VIP, it adds the banner at full width and fixed height, sets a listener, and starts
 * loading. For a local VIP, the frame stays empty.
 */
package com.drasalor.business;

import android.content.Context;
import android.content.res.Resources;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import kotlin.math.MathKt;

public final class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context, null);
        MaxAdView maxAdView = new MaxAdView(AdManager.bannerUnitId, context);
        // A local VIP returns before the banner is attached or loaded, leaving this frame with no
        // child, though the MaxAdView above is still constructed.
        if (IabManager.isVipLocal()) {
            return;
        }
        // Banner height of 50dp converted to pixels
        int bannerHeight = MathKt.roundToInt(Resources.getSystem().getDisplayMetrics().density * 50);
        // The banner fills the width at a fixed height, e.g. 150 px at density 3.0.
        addView(maxAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight));
        // Every callback is empty, so load and display results are not acted on in this view.
        maxAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public final void onAdClicked(MaxAd ad) {
            }

            @Override
            public final void onAdCollapsed(MaxAd ad) {
            }

            @Override
            public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }

            @Override
            public final void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public final void onAdExpanded(MaxAd ad) {
            }

            @Override
            public final void onAdHidden(MaxAd ad) {
            }

            @Override
            public final void onAdLoadFailed(String adUnitId, MaxError error) {
            }

            @Override
            public final void onAdLoaded(MaxAd ad) {
            }
        });
        // Loading starts only after the banner is attached and its listener is set.
        maxAdView.loadAd();
    }
}
