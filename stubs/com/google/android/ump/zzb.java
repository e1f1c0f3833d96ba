// Stand-in for the UMP SDK's internal zzb.
package com.google.android.ump;

public final class zzb {
    /** Fails when a provided value is null; else answers it. */
    public static Object zza(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
