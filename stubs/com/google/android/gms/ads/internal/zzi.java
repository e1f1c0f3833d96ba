// Stand-in for the Google Mobile Ads SDK's internal ads.internal.zzi: holds the reporter (zzi) of
// how long each step took; the reporter only logs.
package com.google.android.gms.ads.internal;

import android.util.Log;

public class zzi {
    public final Reporter zzi = new Reporter();

    public static final class Reporter {
        public void zzd(int id, long millis) {
            Log.d("Ads", "step " + id + " took " + millis + " ms");
        }

        public void zzh(int id, long millis, Object extra1, Object extra2, String error) {
            Log.d("Ads", "step " + id + " failed after " + millis + " ms: " + error);
        }
    }
}
