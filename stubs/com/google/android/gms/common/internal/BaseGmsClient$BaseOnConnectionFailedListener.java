// Stand-in for Google Play services' BaseGmsClient.BaseOnConnectionFailedListener.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public interface BaseGmsClient$BaseOnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
