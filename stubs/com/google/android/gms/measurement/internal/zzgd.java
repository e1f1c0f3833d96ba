// Stand-in for Google Analytics for Firebase's internal zzgd: the measurement core (zzm its
// logger, zzr its clock).
package com.google.android.gms.measurement.internal;

import java.time.Clock;

public class zzgd {
    public final zzet zzm = new zzet();
    public final Clock zzr = Clock.systemUTC();

    /** Fails when a component was not created. */
    public static void zzR(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
