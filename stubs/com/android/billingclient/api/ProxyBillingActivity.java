// Stand-in for Google Play Billing's ProxyBillingActivity. The real one shows Play's purchase
// sheet for the BUY_INTENT and reports its outcome to the clients' purchase listeners; there is
// no purchase sheet here, so the flow ends as one the user left: USER_CANCELED, no purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        zzg.zzc(zzbk.zza(BillingClient.BillingResponseCode.USER_CANCELED, "The billing flow ended without a purchase."), null);
        finish();
    }
}
