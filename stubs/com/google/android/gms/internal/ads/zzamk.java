// Stand-in for the Google Mobile Ads SDK's internal zzamk: a network response listener.
package com.google.android.gms.internal.ads;

public interface zzamk {
    void zza(zzamp response);
}
