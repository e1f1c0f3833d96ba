// Stand-in for the task the shrinker named com.google.android.gms.ads.rewarded.zzc: logs an event
// of an app id (analytics keeps nothing).
package com.google.android.gms.ads.rewarded;

import android.os.Bundle;
import android.util.Log;

public final class zzc implements Runnable {
    private final String appId;
    private final Bundle params;

    public zzc(Object owner, String appId, Bundle params) {
        this.appId = appId;
        this.params = params;
    }

    @Override
    public void run() {
        Log.d("FA", "Event for " + appId + ": " + params);
    }
}
