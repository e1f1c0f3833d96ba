// Stand-in for Google Play services' BaseGmsClient.BaseConnectionCallbacks.
package com.google.android.gms.common.internal;

public interface BaseGmsClient$BaseConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int cause);
}
