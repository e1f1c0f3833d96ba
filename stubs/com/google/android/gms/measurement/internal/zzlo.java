// Stand-in for Google Analytics for Firebase's internal zzlo: takes an event for an app id.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface zzlo {
    void zza(String appId, Bundle params);
}
