// Stand-in for Google Play Billing's internal zzbk: the BillingResults the client answers with.
package com.android.billingclient.api;

public final class zzbk {
    public static final BillingResult zzh = zza(-2, "Client does not support extra params.");
    public static final BillingResult zzl = zza(0, "");
    public static final BillingResult zzm = zza(-1, "Service connection is disconnected.");
    public static final BillingResult zzn = zza(-3, "Timeout communicating with service.");
    public static final BillingResult zzo = zza(-2, "Client does not support subscriptions.");
    public static final BillingResult zzt = zza(-2, "Client does not support multi-item purchases.");
    public static final BillingResult zzu = zza(-2, "Client does not support offer_id_token.");
    public static final BillingResult zzv = zza(-2, "Client does not support ProductDetails.");
    public static final BillingResult zzE = zza(5, "Please provide a valid listener for purchases updates.");

    public static BillingResult zza(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }
}
