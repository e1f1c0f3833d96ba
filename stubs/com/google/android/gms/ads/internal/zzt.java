// Stand-in for the Google Mobile Ads SDK's internal ads.internal.zzt: holds its exception
// reporter (zzh), which only logs.
package com.google.android.gms.ads.internal;

import android.util.Log;

public final class zzt {
    public static final zzt zza = new zzt();
    public final Reporter zzh = new Reporter();

    public static final class Reporter {
        public void zzu(String where, Throwable thrown) {
            Log.w("Ads", where, thrown);
        }
    }
}
