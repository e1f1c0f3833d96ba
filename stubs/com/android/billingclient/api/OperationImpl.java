// Stand-in for Play Billing internals that the shrinker merged under the name of
// androidx.work.impl.OperationImpl (the real androidx class has none of these members): a holder
// of two values (the ProductDetailsParams builder: mOperationState = ProductDetails,
// mOperationFuture = offer token; the client's purchase-updates holder: mOperationFuture = zzg)
// and the client's billing logger (zza).
package com.android.billingclient.api;

import android.util.Log;

public final class OperationImpl {
    public Object mOperationState;
    public Object mOperationFuture;

    public OperationImpl(Object state) {
        this.mOperationState = state;
    }

    public void zza(Object logEntry) {
        Log.w("BillingLogger", String.valueOf(logEntry));
    }
}
