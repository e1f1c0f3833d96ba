// Stand-in for the Google Mobile Ads SDK's internal overlay.zzw: an overlay's state and the
// events it sends to its page (here only logged).
package com.google.android.gms.ads.internal.overlay;

import android.util.Log;

import java.util.Map;

public class zzw {
    public String zza;
    public Object zzb;
    public boolean zze_2;

    public void zze(String event, Map params) {
        Log.d("Ads", event + " " + params);
    }
}
