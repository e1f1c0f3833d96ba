// Stand-in for the Google Mobile Ads SDK's internal zzfqk: an overlay event (zza its code, zzb its
// text).
package com.google.android.gms.internal.ads;

public final class zzfqk {
    public final int zza;
    public final String zzb;

    public zzfqk(int code, String text) {
        this.zza = code;
        this.zzb = text;
    }
}
