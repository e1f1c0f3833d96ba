// Stand-in for Google Play Billing's internal zzu: the plain buy-intent request (no extra
// params) that the client sends to the Play side (BillingClientImpl.zzB).
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class zzu implements Callable<Bundle> {
    private final BillingClientImpl zza;
    private final String zzb;
    private final String zzc;

    public zzu(BillingClientImpl client, String productId, String productType, int apiVersion) {
        this.zza = client;
        this.zzb = productId;
        this.zzc = productType;
    }

    @Override
    public Bundle call() {
        return zza.zzB(zzb, zzc, null);
    }
}
