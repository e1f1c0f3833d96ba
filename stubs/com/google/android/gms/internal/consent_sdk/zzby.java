// Stand-in for the UMP SDK's internal zzby: a component built on the application.
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;

public final class zzby {
    public final Application zza;

    public zzby(Application application) {
        this.zza = application;
    }
}
