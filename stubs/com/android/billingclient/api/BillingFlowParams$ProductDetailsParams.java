// Stand-in for Google Play Billing's BillingFlowParams.ProductDetailsParams, under the shrunk
// top-level name its caller uses: the product (zza) and offer token (zzb) of one item of a
// billing flow, taken from its builder (OperationImpl).
package com.android.billingclient.api;

public final class BillingFlowParams$ProductDetailsParams {
    public final ProductDetails zza;
    public final String zzb;

    public BillingFlowParams$ProductDetailsParams(OperationImpl builder) {
        this.zza = (ProductDetails) builder.mOperationState;
        this.zzb = (String) builder.mOperationFuture;
    }
}
