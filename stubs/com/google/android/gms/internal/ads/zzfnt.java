// Stand-in for the Google Mobile Ads SDK's internal zzfnt: told how long a step took, by id.
package com.google.android.gms.internal.ads;

public interface zzfnt {
    void zza(int id, long startMillis);

    void zzb(long startMillis, String error, int id);
}
