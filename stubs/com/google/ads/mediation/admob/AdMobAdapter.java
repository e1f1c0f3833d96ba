// Stand-in for the Google Mobile Ads AdMob adapter class; its name keys the network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
