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

    /**
     * An empty productId or type is accepted here, unlike Play Billing, whose constructor throws
     * IllegalArgumentException for either.
     */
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

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerToken;
        private final PricingPhases pricingPhases;
        private final List<String> offerTags = new ArrayList<>();

        SubscriptionOfferDetails(JSONObject json) throws JSONException {
            basePlanId = json.getString("basePlanId");
            offerToken = json.getString("offerIdToken");
            pricingPhases = new PricingPhases(json.getJSONArray("pricingPhases"));
            JSONArray tags = json.optJSONArray("offerTags");
            for (int i = 0; tags != null && i < tags.length(); i++) {
                offerTags.add(tags.getString(i));
            }
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }

        public List<String> getOfferTags() {
            return offerTags;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList = new ArrayList<>();

        PricingPhases(JSONArray phases) throws JSONException {
            for (int i = 0; i < phases.length(); i++) {
                pricingPhaseList.add(new PricingPhase(phases.getJSONObject(i)));
            }
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    /**
     * Only the formatted price and billing period are read; Play Billing's PricingPhase also gives
     * price micros, currency code, billing cycle count and recurrence mode.
     */
    public static final class PricingPhase {
        private final String formattedPrice;
        // ISO 8601, e.g. P1Y
        private final String billingPeriod;

        PricingPhase(JSONObject json) throws JSONException {
            formattedPrice = json.getString("formattedPrice");
            billingPeriod = json.getString("billingPeriod");
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }
    }
}
