// Stand-in for com.google.android.ump.zzb (a shrunk name, not in any registry): the UMP SDK's own
// null check.
package com.google.android.ump;

public final class zzb {
    private zzb() {
    }

    // The UMP SDK's own check under this name (AdView$1 calls it): a provided value must not be null.
    public static Object zza(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
