// Stand-in for Google Play Billing's BillingClientImpl (no registry serves it). The Play side is
// played in-process: the product catalogue is catalogue.json beside this class, nothing is owned
// (ownedPurchases stays empty unless a test adds to it), and a billing flow ends without a
// purchase (ProxyBillingActivity). A test may drop the connections and have the next ones refused.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class BillingClientImpl extends BillingClient {
    /** The purchases the user owns on the Play side: only test code adds any. */
    public static final List<Purchase> ownedPurchases = new CopyOnWriteArrayList<>();
    private static int refusedConnections;
    private static int serviceGeneration;
    private static final ExecutorService zzA = Executors.newCachedThreadPool();

    public final String zzb_2 = "stand-in";
    public final Handler zzc = new Handler(Looper.getMainLooper());
    public final OperationImpl zzd;
    public final Context zze;
    public final OperationImpl zzf = new OperationImpl(null);
    // What the connected service supports (set on connection), and pending purchases (builder).
    public boolean zzi, zzl, zzn, zzq, zzr, zzs, zzt, zzz;
    private int connectedGeneration = -1;

    public BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        zze = context.getApplicationContext();
        zzd = new OperationImpl(zze);
        zzd.mOperationFuture = new zzg(listener);
    }

    /** Test hook (the Play side): every connection drops, and the next refuseNext ones fail. */
    public static void dropConnections(int refuseNext) {
        serviceGeneration++;
        refusedConnections = refuseNext;
    }

    @Override
    public boolean isReady() {
        return connectedGeneration == serviceGeneration;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        if (!isReady() && refusedConnections > 0) {
            refusedConnections--;
            listener.onBillingSetupFinished(zzbk.zza(BillingResponseCode.BILLING_UNAVAILABLE, "Billing service unavailable on device."));
            return;
        }
        connectedGeneration = serviceGeneration;
        zzi = zzl = zzq = zzr = zzs = zzt = true;
        zzg.zza.addIfAbsent((zzg) zzd.mOperationFuture);
        listener.onBillingSetupFinished(zzbk.zzl);
    }

    @Override
    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : ownedPurchases) {
            JSONObject product = zzC(purchase.getProducts().get(0));
            if (product != null && productType.equals(product.optString("type"))) {
                purchases.add(purchase);
            }
        }
        listener.onQueryPurchasesResponse(isReady() ? zzbk.zzl : zzbk.zzm, isReady() ? purchases : new ArrayList<>());
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        try {
            for (QueryProductDetailsParams.Product wanted : params.zza) {
                JSONObject product = zzC(wanted.zza);
                if (product != null && product.optString("type").equals(wanted.zzb)) {
                    details.add(new ProductDetails(product.toString()));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onProductDetailsResponse(isReady() ? zzbk.zzl : zzbk.zzm, isReady() ? details : new ArrayList<>());
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        for (Purchase purchase : ownedPurchases) {
            if (isReady() && purchase.getPurchaseToken().equals(params.zza)) {
                try {
                    Purchase acknowledged = new Purchase(purchase.getOriginalJson());
                    acknowledged.zzc.put("acknowledged", true);
                    ownedPurchases.set(ownedPurchases.indexOf(purchase), acknowledged);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onAcknowledgePurchaseResponse(zzbk.zzl);
                return;
            }
        }
        listener.onAcknowledgePurchaseResponse(isReady() ? zzbk.zza(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.") : zzbk.zzm);
    }

    /** Runs a service request off the caller's thread; onTimeout runs on handler if it is late. */
    public <T> Future<T> zzac(Callable<T> request, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Future<T> future = zzA.submit(request);
        if (onTimeout != null) {
            handler.postDelayed(() -> { if (!future.isDone()) { future.cancel(true); onTimeout.run(); } }, timeoutMillis);
        }
        return future;
    }

    /** Reports a billing flow that could not start to the purchases listener. */
    public void zzZ(BillingResult result) {
        ((zzg) zzd.mOperationFuture).zzb_2.onPurchasesUpdated(result, null);
    }

    /** The Play side of a buy-intent request: the product and offer must be in the catalogue. */
    Bundle zzB(String productId, String productType, String offerToken) {
        Bundle response = new Bundle();
        int code = BillingResponseCode.ITEM_UNAVAILABLE;
        try {
            JSONObject product = zzC(productId);
            if (product != null && productType.equals(product.optString("type"))) {
                for (ProductDetails.SubscriptionOfferDetails offer : new ProductDetails(product.toString()).getSubscriptionOfferDetails()) {
                    if (offerToken == null || offer.getOfferToken().equals(offerToken)) {
                        code = BillingResponseCode.OK;
                    }
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        for (Purchase purchase : ownedPurchases) {
            if (code == BillingResponseCode.OK && purchase.getProducts().contains(productId)) {
                code = BillingResponseCode.ITEM_ALREADY_OWNED;
            }
        }
        response.putInt("RESPONSE_CODE", code);
        if (code != BillingResponseCode.OK) {
            response.putString("DEBUG_MESSAGE", "Buy intent refused for " + productId + " (" + offerToken + ")");
        }
        return response;
    }

    /** The catalogue's entry for a product id, or null. */
    static JSONObject zzC(String productId) {
        try (InputStream in = BillingClientImpl.class.getResourceAsStream("catalogue.json")) {
            JSONArray products = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < products.length(); i++) {
                if (products.getJSONObject(i).getString("productId").equals(productId)) {
                    return products.getJSONObject(i);
                }
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException("billing stand-in: catalogue.json unreadable", e);
        }
    }
}
