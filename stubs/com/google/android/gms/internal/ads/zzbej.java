// Stand-in for the Google Mobile Ads SDK's internal zzbej: the verbose-logging flag, off unless
// the SDK is told otherwise.
package com.google.android.gms.internal.ads;

public final class zzbej {
    public static final zzbej zzb = new zzbej(Boolean.FALSE);

    public volatile Object zza;

    public zzbej(Object value) {
        this.zza = value;
    }

    public Object zze() {
        return zza;
    }
}
