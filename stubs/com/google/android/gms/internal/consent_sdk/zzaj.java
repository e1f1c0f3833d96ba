// Stand-in for the UMP SDK's internal zzaj: a module holding one dependency (zza).
package com.google.android.gms.internal.consent_sdk;

public final class zzaj {
    public final Object zza;

    public zzaj(Object dependency) {
        this.zza = dependency;
    }
}
