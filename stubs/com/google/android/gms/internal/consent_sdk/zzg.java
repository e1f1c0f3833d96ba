// Stand-in for the UMP SDK's internal zzg: a component built on the shared zzcs.
package com.google.android.gms.internal.consent_sdk;

public final class zzg {
    public final zzcs zza;

    public zzg(zzcs component) {
        this.zza = component;
    }
}
