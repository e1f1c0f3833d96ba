// Stand-in for the Google Mobile Ads SDK's internal signalgeneration.zzaa: a signal generator
// (zzr_2 and zzj what its reports name); zzc reports an action with its parameters (only logged).
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.util.Log;
import android.util.Pair;

import java.util.Arrays;

public class zzaa {
    public Object zzr_2;
    public Object zzj;

    public static void zzc(Object reporter, Object source, String action, Pair... params) {
        Log.d("Ads", action + " " + Arrays.toString(params));
    }
}
