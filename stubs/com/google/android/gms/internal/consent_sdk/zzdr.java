// Stand-in for the UMP SDK's internal zzdr: a provider of one value.
package com.google.android.gms.internal.consent_sdk;

public interface zzdr {
    Object zzb();
}
