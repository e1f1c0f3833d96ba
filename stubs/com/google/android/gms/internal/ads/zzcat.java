// Stand-in for the Google Mobile Ads SDK's internal zzcat: its logging helpers.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzcat {
    public static void zze(String message) {
        Log.d("Ads", message);
    }

    public static void zzh(String message, Throwable thrown) {
        Log.e("Ads", message, thrown);
    }

    public static void zzj(String message) {
        Log.w("Ads", message);
    }
}
