// Stand-in for Google Play Billing's internal zzab: the buy-intent request with extra params
// that the client sends to the Play side (BillingClientImpl.zzB) for a billing flow.
package com.android.billingclient.api;

import android.os.Bundle;

import com.google.android.gms.ads.internal.util.zzay;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class zzab implements Callable<Bundle> {
    private final BillingClientImpl zza;
    private final String zzc;
    private final String zzd;
    private final Bundle zzf;

    public zzab(BillingClientImpl client, int apiVersion, String productId, String productType, zzay billingFlowParams, Bundle extraParams) {
        this.zza = client;
        this.zzc = productId;
        this.zzd = productType;
        this.zzf = extraParams;
    }

    @Override
    public Bundle call() {
        ArrayList<String> offerTokens = zzf.getStringArrayList("SKU_OFFER_ID_TOKEN_LIST");
        return zza.zzB(zzc, zzd, offerTokens == null ? null : offerTokens.get(0));
    }
}
