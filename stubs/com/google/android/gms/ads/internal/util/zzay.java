// Stand-in for Google Play Billing's BillingFlowParams, which the shrinker merged under this
// Google Mobile Ads name: zza the items (zzaf of ProductDetailsParams), zzb the subscription
// update params (zzaco), zzc account id, zzd profile id, zze/zzf flags, zzg_2 SkuDetails list.
package com.google.android.gms.ads.internal.util;

public final class zzay {
    public Object zza;
    public Object zzb;
    public String zzc;
    public String zzd;
    public boolean zze;
    public boolean zzf;
    public Object zzg_2;
}
