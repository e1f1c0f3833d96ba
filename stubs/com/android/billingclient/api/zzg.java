// Stand-in for Google Play Billing's internal zzg: the receiver of purchase updates, holding the
// client's PurchasesUpdatedListener (zzb_2). The real library hears the end of a billing flow by
// a broadcast; here the receivers of connected clients are kept in-process (zza) and
// ProxyBillingActivity reaches them through zzc.
package com.android.billingclient.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class zzg {
    static final CopyOnWriteArrayList<zzg> zza = new CopyOnWriteArrayList<>();
    public final PurchasesUpdatedListener zzb_2;

    zzg(PurchasesUpdatedListener listener) {
        this.zzb_2 = listener;
    }

    static void zzc(BillingResult result, List<Purchase> purchases) {
        for (zzg receiver : zza) {
            receiver.zzb_2.onPurchasesUpdated(result, purchases);
        }
    }
}
