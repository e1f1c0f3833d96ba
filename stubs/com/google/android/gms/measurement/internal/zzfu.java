// Stand-in for Google Analytics for Firebase's internal zzfu: a part of the measurement core (zzt).
package com.google.android.gms.measurement.internal;

public class zzfu {
    public zzgd zzt;
}
