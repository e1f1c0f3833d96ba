// Stand-in for the UMP SDK's internal zzdo: a provider of one value.
package com.google.android.gms.internal.consent_sdk;

public interface zzdo {
    Object zzb();
}
