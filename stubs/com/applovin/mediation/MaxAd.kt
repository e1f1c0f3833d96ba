// Stand-in for AppLovin MAX's MaxAd (not in any registry here): a loaded ad. The stand-in
// networks fill none, so nothing implements it.
package com.applovin.mediation

interface MaxAd {
    val networkName: String
    val adUnitId: String
    val dspName: String?
    val revenue: Double
}
