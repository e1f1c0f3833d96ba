// Stand-in for the Play Billing log-entry builder that the shrinker merged under the name of
// androidx.core.os.BundleKt (the real androidx class has no zza): the entry the client's logger
// (OperationImpl.zza) records for a failed billing operation.
package com.android.billingclient.api;

public final class BundleKt {
    public static String zza(int reason, int operation, BillingResult result) {
        return "billing operation " + operation + " failed (reason " + reason + "): " + result;
    }
}
