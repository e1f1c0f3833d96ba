// Stand-in for Google Play services' internal base.zaa: a service proxy (zaa its binder, zab its
// interface descriptor).
package com.google.android.gms.internal.base;

import android.os.IBinder;

public class zaa {
    public final IBinder zaa;
    public final String zab;

    public zaa(IBinder remote, String descriptor) {
        this.zaa = remote;
        this.zab = descriptor;
    }
}
