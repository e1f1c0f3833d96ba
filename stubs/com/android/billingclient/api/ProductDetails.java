// Stand-in for Google Play Billing's ProductDetails (no registry serves it): a product of the
// stand-in's catalogue (catalogue.json), read from its JSON.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetails {
    public final JSONObject zzb;
    public final String zzc;
    public final String zzd;
    public final String zzh;
    public final String zzk;
    private final List<SubscriptionOfferDetails> zzl;
    private final OneTimePurchaseOfferDetails zzm;

    ProductDetails(String json) throws JSONException {
        zzb = new JSONObject(json);
        zzc = zzb.optString("productId");
        zzd = zzb.optString("type");
        zzh = zzb.optString("skuDetailsToken");
        zzk = zzb.optString("serializedDocid");
        JSONArray offers = zzb.optJSONArray("subscriptionOfferDetails");
        List<SubscriptionOfferDetails> list = offers == null ? null : new ArrayList<>();
        for (int i = 0; offers != null && i < offers.length(); i++) {
            list.add(new SubscriptionOfferDetails(offers.getJSONObject(i)));
        }
        zzl = list;
        JSONObject oneTime = zzb.optJSONObject("oneTimePurchaseOfferDetails");
        zzm = oneTime == null ? null : new OneTimePurchaseOfferDetails(oneTime);
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return zzl;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return zzm;
    }

    public static final class OneTimePurchaseOfferDetails {
        public final String zzd;

        OneTimePurchaseOfferDetails(JSONObject json) {
            zzd = json.optString("offerIdToken");
        }
    }

    /** zza base plan id, zzb offer id, zzc offer token, zzd pricing phases, zze offer tags. */
    public static final class SubscriptionOfferDetails {
        public final String zza;
        public final String zzb;
        public final String zzc;
        public final PricingPhases zzd;
        public final List<String> zze = new ArrayList<>();

        SubscriptionOfferDetails(JSONObject json) throws JSONException {
            zza = json.getString("basePlanId");
            zzb = json.isNull("offerId") ? null : json.getString("offerId");
            zzc = json.getString("offerIdToken");
            zzd = new PricingPhases(json.getJSONArray("pricingPhases"));
            JSONArray tags = json.optJSONArray("offerTags");
            for (int i = 0; tags != null && i < tags.length(); i++) {
                zze.add(tags.getString(i));
            }
        }
    }

    public static final class PricingPhases {
        public final List<PricingPhase> zza = new ArrayList<>();

        PricingPhases(JSONArray phases) throws JSONException {
            for (int i = 0; i < phases.length(); i++) {
                zza.add(new PricingPhase(phases.getJSONObject(i)));
            }
        }
    }

    /** zza formatted price, zzd billing period (ISO 8601, e.g. P1Y). */
    public static final class PricingPhase {
        public final String zza;
        public final String zzd;

        PricingPhase(JSONObject json) throws JSONException {
            zza = json.getString("formattedPrice");
            zzd = json.getString("billingPeriod");
        }
    }
}
