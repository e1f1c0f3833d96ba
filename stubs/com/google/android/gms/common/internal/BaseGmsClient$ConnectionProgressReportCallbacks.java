// Stand-in for Google Play services' BaseGmsClient.ConnectionProgressReportCallbacks: told how
// binding the service went.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public interface BaseGmsClient$ConnectionProgressReportCallbacks {
    void onReportServiceBinding(ConnectionResult result);
}
