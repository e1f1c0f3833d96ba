// Stand-in for the Google Mobile Ads SDK's internal client.zzba: holds the SDK's flag values (zzd);
// a flag no server has set reads as its default.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.zzbci;

public final class zzba {
    public static final zzba zza = new zzba();
    public final Flags zzd = new Flags();

    public static final class Flags {
        public Object zzb(zzbci flag) {
            return flag.zza;
        }
    }
}
