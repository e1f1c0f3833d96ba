// Stand-in for Google Play services' internal appset.zzc: the parcel helper the shrinker left
// only a class-initialisation marker of.
package com.google.android.gms.internal.appset;

public final class zzc {
    public static int $r8$clinit;
}
