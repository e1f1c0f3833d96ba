// Stand-in for the Google Mobile Ads SDK's internal zzamp: a network response (zza its result).
package com.google.android.gms.internal.ads;

public class zzamp {
    public final Object zza;

    public zzamp(Object result) {
        this.zza = result;
    }
}
