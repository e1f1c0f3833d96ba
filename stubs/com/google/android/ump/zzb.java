// Stand-in for com.google.android.ump.zzb (a shrunk name, not in any registry): Clash for Android's
// helpers that the app calls under it, and the UMP SDK's own null check.
package com.google.android.ump;

import android.content.Context;
import android.content.Intent;

import java.util.Locale;

public final class zzb {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private zzb() {
    }

    // A traffic count in the largest unit it reaches: hundredths of that unit in the low 56 bits,
    // the unit's index in the high 8 bits.
    public static long scaleTraffic(long bytes) {
        int unit = 0;
        double value = bytes;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return ((long) unit << 56) | Math.round(value * 100);
    }

    // A scaled traffic count as text, e.g. "1.50 KB".
    public static String trafficString(long scaled) {
        long hundredths = scaled & 0x00FFFFFFFFFFFFFFL;
        return String.format(Locale.ROOT, "%d.%02d %s", hundredths / 100, hundredths % 100, UNITS[(int) (scaled >>> 56)]);
    }

    // A broadcast that only this app receives.
    public static void sendBroadcastSelf(Context context, Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }

    // The UMP SDK's own check under this name (AdView$1 calls it): a provided value must not be null.
    public static Object zza(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
