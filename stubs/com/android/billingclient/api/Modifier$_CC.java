// Stand-in for a shrunk Play Billing SkuDetails helper that the shrinker named after
// androidx.compose.ui.Modifier (no such member there). The stand-in sells through ProductDetails
// only and has no SkuDetails, so there is nothing to read from its argument (null or none).
package com.android.billingclient.api;

public final class Modifier$_CC {
    public static void m(Object skuDetails) {
    }
}
