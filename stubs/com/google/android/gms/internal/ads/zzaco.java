// Stand-in for Google Play Billing's BillingFlowParams.SubscriptionUpdateParams, which the
// shrinker merged under this Google Mobile Ads name: old purchase token (zzc), the two
// replacement/proration modes (zza, zzb, read by $r8$classId) and external transaction id (zzd).
package com.google.android.gms.internal.ads;

public final class zzaco {
    public int $r8$classId;
    public int zza;
    public int zzb;
    public Object zzc;
    public Object zzd;

    public zzaco(Object unused) {
    }
}
