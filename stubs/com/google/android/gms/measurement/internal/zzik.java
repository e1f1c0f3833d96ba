// Stand-in for Google Analytics for Firebase's internal zzik: the client side that logs events
// (analytics keeps nothing: zzE only logs).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.util.Log;

public class zzik {
    public zzgd zzt;

    public void zzE(String origin, String name, Bundle params, boolean flag1, boolean flag2, long timestampMillis) {
        Log.d("FA", "Event " + origin + "/" + name + " " + params);
    }
}
