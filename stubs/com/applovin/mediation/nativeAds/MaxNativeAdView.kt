// Stand-in for AppLovin MAX's MaxNativeAdView (not in any registry here): the view a loaded native
// ad is drawn in. No network fills one, so none is ever made.
package com.applovin.mediation.nativeAds

import android.content.Context
import android.widget.FrameLayout

class MaxNativeAdView(context: Context) : FrameLayout(context)
