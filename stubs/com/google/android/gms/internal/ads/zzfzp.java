// Stand-in for the Google Mobile Ads SDK's internal zzfzp: told how a future ended.
package com.google.android.gms.internal.ads;

public interface zzfzp {
    void zza(Throwable thrown);

    void zzb(Object result);
}
