// Stand-in for Google Analytics for Firebase's internal zzev: told how an upload was answered.
package com.google.android.gms.measurement.internal;

import java.util.Map;

public interface zzev {
    void zza(String appId, int status, Throwable error, byte[] response, Map headers);
}
