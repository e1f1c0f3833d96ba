// Stand-in for Google Analytics for Firebase's internal zzet: its logger, one zzer per level.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class zzet {
    public final zzer zzd = new zzer(Log.ERROR);
    public final zzer zze = new zzer(Log.ERROR);
    public final zzer zzf = new zzer(Log.ERROR);
    public final zzer zzg = new zzer(Log.WARN);
    public final zzer zzh = new zzer(Log.WARN);
    public final zzer zzi = new zzer(Log.WARN);
    public final zzer zzj = new zzer(Log.INFO);
    public final zzer zzk = new zzer(Log.DEBUG);
    public final zzer zzl = new zzer(Log.VERBOSE);
}
