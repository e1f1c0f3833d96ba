// Stand-in for Google Play Billing's Purchase (no registry serves it): a purchase read from its
// JSON ("productIds", "purchaseState" 4 = pending, "acknowledged", "purchaseToken").
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    public interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }

    final JSONObject zzc;

    public Purchase(String originalJson) throws JSONException {
        this.zzc = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return zzc.toString();
    }

    /**
     * A purchase JSON with only a single "productId" key gives an empty list in this stub, unlike
     * Play Billing, which falls back to that key.
     */
    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = zzc.optJSONArray("productIds");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            products.add(ids.optString(i));
        }
        return products;
    }

    public int getPurchaseState() {
        return zzc.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return zzc.optBoolean("acknowledged", true);
    }

    public String getPurchaseToken() {
        return zzc.optString("purchaseToken");
    }
}
