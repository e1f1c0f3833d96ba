// Stand-in for Google Analytics for Firebase's internal zzer: one log level of its logger; each
// call logs the message with its arguments.
package com.google.android.gms.measurement.internal;

import android.text.TextUtils;
import android.util.Log;

public final class zzer {
    private final int priority;

    public zzer(int priority) {
        this.priority = priority;
    }

    private void log(Object... parts) {
        Log.println(priority, "FA", TextUtils.join(", ", parts));
    }

    public void zza(String message) {
        log(message);
    }

    public void zzb(Object first, Object second) {
        log(first, second);
    }

    public void zzc(Object first, Object second, Object third) {
        log(first, second, third);
    }

    public void zzd(Object first, Object second, Object third, Object fourth) {
        log(first, second, third, fourth);
    }
}
