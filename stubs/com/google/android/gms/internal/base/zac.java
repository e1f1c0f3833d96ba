// Stand-in for Google Play services' internal base.zac: the parcel helper the shrinker left only a
// class-initialisation marker of.
package com.google.android.gms.internal.base;

public final class zac {
    public static int $r8$clinit;
}
