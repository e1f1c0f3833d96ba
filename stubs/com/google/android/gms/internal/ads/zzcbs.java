// Stand-in for the Google Mobile Ads SDK's internal zzcbs: a component that holds the SDK's
// settings (zza).
package com.google.android.gms.internal.ads;

public class zzcbs {
    public final Object zza;

    public zzcbs(Object settings) {
        this.zza = settings;
    }
}
