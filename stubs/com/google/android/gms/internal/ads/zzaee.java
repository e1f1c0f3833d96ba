// Stand-in for the Google Mobile Ads SDK's internal zzaee: a seek map passed on by the offset
// reader that wraps it.
package com.google.android.gms.internal.ads;

public final class zzaee implements zzacm {
    public final Object zza;
    public final zzacm zzb;
    public final zzacm zzc;

    public zzaee(Object owner, zzacm seekMap, zzacm original) {
        this.zza = owner;
        this.zzb = seekMap;
        this.zzc = original;
    }
}
