// Stand-in for the Google Mobile Ads SDK's internal util.zzj: the SDK's stored settings; zzQ tells
// whether offline signals are turned off.
package com.google.android.gms.ads.internal.util;

public class zzj implements zzg {
    public volatile boolean zza;

    public boolean zzQ() {
        return zza;
    }
}
