// Stand-in for the Google Mobile Ads SDK's internal zzacs: the output of one media track.
package com.google.android.gms.internal.ads;

public interface zzacs {
}
