// Stand-in for the UMP SDK's internal zzcs: a shared component without state.
package com.google.android.gms.internal.consent_sdk;

public final class zzcs {
}
