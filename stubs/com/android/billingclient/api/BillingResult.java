// Stand-in for Google Play Billing's BillingResult (no registry serves it): a response code and
// its debug message; zzbk.zza builds one.
package com.android.billingclient.api;

public final class BillingResult {
    public final int zza_2;
    public final String zzb;

    BillingResult(int responseCode, String debugMessage) {
        this.zza_2 = responseCode;
        this.zzb = debugMessage;
    }

    public int getResponseCode() {
        return zza_2;
    }

    public String getDebugMessage() {
        return zzb;
    }

    @Override
    public String toString() {
        return "Response Code: " + zza_2 + ", Debug Message: " + zzb;
    }
}
