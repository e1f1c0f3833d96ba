// Stand-in for Google Play services' ConnectionResult: the status code of a connection attempt
// (0 is success).
package com.google.android.gms.common;

public final class ConnectionResult {
    public final int zzb;

    public ConnectionResult(int statusCode) {
        this.zzb = statusCode;
    }
}
