// Stand-in for Google Play services' internal appset.zzg: the app set service's proxy (zza its
// binder).
package com.google.android.gms.internal.appset;

import android.os.IBinder;

public class zzg {
    public final IBinder zza;

    public zzg(IBinder remote) {
        this.zza = remote;
    }
}
