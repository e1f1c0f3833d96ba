// Stand-in for the Google Mobile Ads SDK's internal zzbci: a flag with its default value (zza).
package com.google.android.gms.internal.ads;

public final class zzbci {
    public static final zzbci zzkv = new zzbci(Boolean.FALSE);
    public final Object zza;

    public zzbci(Object defaultValue) {
        this.zza = defaultValue;
    }
}
