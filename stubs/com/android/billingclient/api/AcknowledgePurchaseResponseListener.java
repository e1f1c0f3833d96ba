// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener (no registry serves it).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
