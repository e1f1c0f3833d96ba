// Stand-in for the Google Mobile Ads SDK's internal util.zzg: the SDK's settings.
package com.google.android.gms.ads.internal.util;

public interface zzg {
}
