// Stand-in for the Google Mobile Ads SDK's internal ads.internal.zza: a component built on one
// dependency.
package com.google.android.gms.ads.internal;

public final class zza {
    public final Object zza;

    public zza(Object dependency) {
        this.zza = dependency;
    }
}
