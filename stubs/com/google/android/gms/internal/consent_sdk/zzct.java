// Stand-in for the UMP SDK's internal zzct: holds the shared zzcs.
package com.google.android.gms.internal.consent_sdk;

public final class zzct {
    public static final zzcs zzb = new zzcs();
}
