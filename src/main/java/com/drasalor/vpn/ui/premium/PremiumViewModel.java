/*
 * Turns subscription period strings into short display text, and launches the subscription
 * purchase flow for product details cached in IabManager. getFreeTrialText and getPricePeriod are
 * pure string helpers with no shared state. subscription builds purchase parameters from the
 * cached details and the given offer token, validates them, checks the billing client's capability
 * flags, asks the client for a buy intent bundle and starts ProxyBillingActivity with it. When the
 * launch succeeds it installs a purchase callback on IabManager and suspends the caller until that
 * callback resumes it; otherwise it returns false right away.
 */
package com.drasalor.vpn.ui.premium;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.Modifier$_CC;
import com.android.billingclient.api.BundleKt;
import androidx.lifecycle.ViewModel;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import com.android.billingclient.api.OperationImpl;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams$ProductDetailsParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.zzab;
import com.android.billingclient.api.zzbk;
import com.android.billingclient.api.zzg;
import com.android.billingclient.api.zzu;
import com.google.android.gms.ads.internal.util.zzay;
import com.google.android.gms.internal.ads.zzaco;
import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.gms.internal.play_billing.zzb;
import com.drasalor.business.IabManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Holds no instance fields, and all its members are static, so the ViewModel instance carries no
 * state between calls.
 */
public final class PremiumViewModel extends ViewModel {
    /**
     * Matches on the last letter of the upper-cased period and uses the digit at index 1, e.g.
     * "p7d" becomes "P7D", which gives "7 days trial", and "P1W" gives "1 week trial". A period
     * ending in anything other than D, W or M is returned upper-cased, so "" returns "". A null
     * argument throws NullPointerException at toUpperCase, and a one-character "D", "W" or "M"
     * throws StringIndexOutOfBoundsException at charAt(1).
     */
    public static String getFreeTrialText(String freeTrialPeriod) {
        String trialText;
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps upper-casing independent of the device language, so the endsWith
        // checks below see the same letters on every locale.
        String offerNameFull = freeTrialPeriod.toUpperCase(locale);
        if (offerNameFull.endsWith("D")) {
            trialText = offerNameFull.charAt(1) + " days trial";
        } else {
            if (offerNameFull.endsWith("W")) {
                trialText = offerNameFull.charAt(1) + " week trial";
            } else {
                trialText = offerNameFull.endsWith("M") ? offerNameFull.charAt(1) + " month trial" : offerNameFull;
            }
        }
        return trialText;
    }

    /**
     * Maps the five listed periods to words. Any other input loses its first character, e.g. "p2y"
     * becomes "P2Y" and then "2Y". An empty string stays empty because Kotlin's drop returns ""
     * when the string is shorter than the count, and null throws NullPointerException at
     * toUpperCase.
     */
    public static String getPricePeriod(String period) {
        String periodText;
        String upperCase = period.toUpperCase(Locale.ROOT);
        switch (upperCase) {
            case "P1W":
                periodText = "week";
                return periodText;
            case "P1M":
                periodText = "month";
                return periodText;
            case "P3M":
                periodText = "quarter";
                return periodText;
            case "P6M":
                periodText = "half year";
                return periodText;
            case "P1Y":
                periodText = "year";
                return periodText;
            default:
                periodText = StringsKt.drop(upperCase, 1);
                return periodText;
        }
    }

    /**
     * Launches the billing flow for the subscription offer and suspends until the purchase listener reports
     * the outcome. Returns false when no activity or product details are available or the flow fails to start.
     */
    public static Object subscription(Context context, String offerToken, Continuation continuation) {
        // An Activity is required because the flow later reads activity.getIntent() and calls
        // activity.startActivity. Any other Context returns false before the billing client is
        // touched.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            return Boolean.FALSE;
        }
        // Null means IabManager has no subscription details, so there is nothing to buy and the
        // method returns false without suspending.
        ProductDetails productDetails = (ProductDetails) IabManager.INSTANCE.getSubsDetails();
        if (productDetails == null) {
            return Boolean.FALSE;
        }
        // paramsBuilder carries the product details in mOperationState and an offer value in
        // mOperationFuture into the ProductDetailsParams constructor at 113.
        OperationImpl paramsBuilder = new OperationImpl((Object) null);
        paramsBuilder.mOperationState = productDetails;
        if (productDetails.getOneTimePurchaseOfferDetails() != null) {
            paramsBuilder.mOperationFuture = productDetails.getOneTimePurchaseOfferDetails().zzd;
        }
        // This assignment runs after the one-time-offer assignment above, so the offerToken
        // argument is the value the constructor sees.
        paramsBuilder.mOperationFuture = offerToken;
        if (((ProductDetails) paramsBuilder.mOperationState) == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        BillingFlowParams$ProductDetailsParams productDetailsParams = new BillingFlowParams$ProductDetailsParams(paramsBuilder);
        // The list holds exactly one entry, so the loop below only runs its null check at index 0,
        // and the package-name loop compares that entry with itself.
        List<BillingFlowParams$ProductDetailsParams> singleParamsList = Collections.singletonList(productDetailsParams);
        ArrayList productDetailsParamsList = new ArrayList(singleParamsList);
        boolean hasProductDetails = !productDetailsParamsList.isEmpty();
        if (!hasProductDetails) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        BillingFlowParams$ProductDetailsParams firstParams = (BillingFlowParams$ProductDetailsParams) productDetailsParamsList.get(0);
        for (int i = 0; i < productDetailsParamsList.size(); i++) {
            BillingFlowParams$ProductDetailsParams currentParams = (BillingFlowParams$ProductDetailsParams) productDetailsParamsList.get(i);
            if (currentParams == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (i != 0) {
                ProductDetails currentDetails = currentParams.zza;
                // Entries of type "play_pass_subs" are exempt from the same-type rule. Every other
                // entry must match the first entry's type string.
                if (!currentDetails.zzd.equals("play_pass_subs") && !currentDetails.zzd.equals(firstParams.zza.zzd)) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
        }
        // optString returns "" for a missing key, so products without a packageName all compare
        // equal to each other.
        String packageName = firstParams.zza.zzb.optString("packageName");
        Iterator it = productDetailsParamsList.iterator();
        while (it.hasNext()) {
            BillingFlowParams$ProductDetailsParams otherParams = (BillingFlowParams$ProductDetailsParams) it.next();
            if (!firstParams.zza.zzd.equals("play_pass_subs") && !otherParams.zza.zzd.equals("play_pass_subs") && !packageName.equals(otherParams.zza.zzb.optString("packageName"))) {
                throw new IllegalArgumentException("All products must have the same package name.");
            }
        }
        zzay billingFlowParams = new zzay();
        // zze is true when the first product's JSON has a non-empty packageName. At 212 a true zze
        // forces the client to support extra params (zzl).
        billingFlowParams.zze = hasProductDetails && !((BillingFlowParams$ProductDetailsParams) productDetailsParamsList.get(0)).zza.zzb.optString("packageName").isEmpty();
        billingFlowParams.zzc = null;
        billingFlowParams.zzd = null;
        // TextUtils.isEmpty(null) is true, so both flags are false here and the mutual-exclusion
        // check cannot throw in this flow.
        boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
        if (hasOldPurchase && hasExternalTransactionId) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }
        // All of these fields are zero or null, so whichever switch branch reads them below, the
        // replacement mode and proration mode come out as 0. No old purchase token and no original
        // external transaction id are set.
        zzaco subscriptionUpdateParams = new zzaco(null);
        subscriptionUpdateParams.zzc = null;
        subscriptionUpdateParams.zza = 0;
        subscriptionUpdateParams.zzb = 0;
        subscriptionUpdateParams.zzd = null;
        billingFlowParams.zzb = subscriptionUpdateParams;
        // zzg_2 starts empty, which leaves skuDetailsList empty at 171. The bundle is then built
        // by the ProductDetails branch at 330 instead of the skuDetails branch.
        billingFlowParams.zzg_2 = new ArrayList();
        billingFlowParams.zzf = false;
        // productParams at 173 is read from this zza value. It holds the single params entry, so
        // it is non-empty for the rest of the method.
        billingFlowParams.zza = zzaf.zzj(productDetailsParamsList);
        BillingClientImpl billingClient = IabManager.getBillingClient();
        BillingResult result;
        // Every failing step records its result and leaves this block early.
        launch:
        {
            // When zzd or its future's zzb_2 is null, the flow goes to the else branch at 445.
            // That branch records event 12 with zzE but does not pass the result to zzZ, unlike
            // every other failure here.
            if (billingClient.zzd != null && ((zzg) billingClient.zzd.mOperationFuture).zzb_2 != null) {
                if (!billingClient.isReady()) {
                    OperationImpl logger = billingClient.zzf;
                    // Each failure in this block uses the same pattern. It builds a numbered event
                    // with BundleKt.zza(code, 2, result), hands it to zzf, and passes the result
                    // to zzZ. The numbers 9, 18, 19, 20, 21, 25, 4 and 5 below tell the failure
                    // points apart.
                    result = zzbk.zzm;
                    logger.zza(BundleKt.zza(2, 2, result));
                    billingClient.zzZ(result);
                } else {
                    ArrayList skuDetailsList = new ArrayList();
                    skuDetailsList.addAll((ArrayList) billingFlowParams.zzg_2);
                    zzaf productParams = (zzaf) billingFlowParams.zza;
                    Iterator skuIterator = skuDetailsList.iterator();
                    Modifier$_CC.m(skuIterator.hasNext() ? skuIterator.next() : null);
                    Iterator paramsIterator = productParams.iterator();
                    // The check at 116 guarantees one entry, so launchParams is never null here.
                    // Its product id and type are what the buy request is made for.
                    BillingFlowParams$ProductDetailsParams launchParams = (BillingFlowParams$ProductDetailsParams) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                    ProductDetails launchDetails = launchParams.zza;
                    String productId = launchDetails.zzc;
                    String productType = launchDetails.zzd;
                    // A "subs" product needs the client's zzi flag. Other product types skip this
                    // check.
                    if (productType.equals("subs") && !billingClient.zzi) {
                        zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
                        OperationImpl logger = billingClient.zzf;
                        result = zzbk.zzo;
                        logger.zza(BundleKt.zza(9, 2, result));
                        billingClient.zzZ(result);
                    } else {
                        extraParamsCheck:
                        {
                            // The zzl requirement is skipped only when there is no account id,
                            // profile id or external transaction id, both modes are 0, and zze and
                            // zzf are false. For example, a product whose JSON has packageName "x"
                            // sets zze to true, so zzl must be set or event 18 is returned.
                            if (billingFlowParams.zzc == null && billingFlowParams.zzd == null) {
                                zzaco updateParams = (zzaco) billingFlowParams.zzb;
                                if ((String) updateParams.zzd == null) {
                                    int replacementMode;
                                    switch (updateParams.$r8$classId) {
                                        case 2:
                                            replacementMode = updateParams.zza;
                                            break;
                                        default:
                                            replacementMode = updateParams.zzb;
                                            break;
                                    }
                                    if (replacementMode == 0) {
                                        int prorationMode;
                                        switch (updateParams.$r8$classId) {
                                            case 2:
                                                prorationMode = updateParams.zzb;
                                                break;
                                            default:
                                                prorationMode = updateParams.zza;
                                                break;
                                        }
                                        if (prorationMode == 0 && !billingFlowParams.zze && !billingFlowParams.zzf) {
                                            break extraParamsCheck;
                                        }
                                    }
                                }
                            }
                            if (!billingClient.zzl) {
                                zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
                                OperationImpl logger = billingClient.zzf;
                                result = zzbk.zzh;
                                logger.zza(BundleKt.zza(18, 2, result));
                                billingClient.zzZ(result);
                                break launch;
                            }
                        }
                        // skuDetailsList is empty in this flow, so this branch is not taken. The
                        // next check then requires zzt, because productParams is non-empty.
                        if (skuDetailsList.size() > 1 && !billingClient.zzs) {
                            zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                            OperationImpl logger = billingClient.zzf;
                            result = zzbk.zzt;
                            logger.zza(BundleKt.zza(19, 2, result));
                            billingClient.zzZ(result);
                        } else if (!productParams.isEmpty() && !billingClient.zzt) {
                            zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                            OperationImpl logger = billingClient.zzf;
                            result = zzbk.zzv;
                            logger.zza(BundleKt.zza(20, 2, result));
                            billingClient.zzZ(result);
                        } else {
                            Future future;
                            int errorEventCode;
                            // With zzl the request goes through zzab with a full extras bundle,
                            // and a non-zero response without a bundle is logged as event 78.
                            // Without zzl, zzu is used with only the product id and type, and the
                            // fallback event is 80.
                            if (billingClient.zzl) {
                                boolean enablePendingPurchases = billingClient.zzn;
                                boolean enableAlternativeBilling = billingClient.zzz;
                                String libraryVersion = billingClient.zzb_2;
                                Bundle bundle = new Bundle();
                                bundle.putString("playBillingLibraryVersion", libraryVersion);
                                zzaco updateParams = (zzaco) billingFlowParams.zzb;
                                int prorationMode;
                                switch (updateParams.$r8$classId) {
                                    case 2:
                                        prorationMode = updateParams.zzb;
                                        break;
                                    default:
                                        prorationMode = updateParams.zza;
                                        break;
                                }
                                // A non-zero proration mode takes precedence, and the replacement
                                // mode is only sent when proration is 0. Both are 0 here, so no
                                // "prorationMode" key is written.
                                if (prorationMode != 0) {
                                    bundle.putInt("prorationMode", prorationMode);
                                } else {
                                    int replacementMode;
                                    switch (updateParams.$r8$classId) {
                                        case 2:
                                            replacementMode = updateParams.zza;
                                            break;
                                        default:
                                            replacementMode = updateParams.zzb;
                                            break;
                                    }
                                    if (replacementMode != 0) {
                                        bundle.putInt("prorationMode", replacementMode);
                                    }
                                }
                                if (!TextUtils.isEmpty(billingFlowParams.zzc)) {
                                    bundle.putString("accountId", billingFlowParams.zzc);
                                }
                                if (!TextUtils.isEmpty(billingFlowParams.zzd)) {
                                    bundle.putString("obfuscatedProfileId", billingFlowParams.zzd);
                                }
                                if (billingFlowParams.zzf) {
                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                }
                                // isEmpty(null) is true, so the null-valued skusToReplace,
                                // oldSkuPurchaseId, paymentsPurchaseParams and accountName keys
                                // are never added.
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putStringArrayList("skusToReplace",
                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                }
                                if (!TextUtils.isEmpty((String) ((zzaco) billingFlowParams.zzb).zzc)) {
                                    bundle.putString("oldSkuPurchaseToken", (String) ((zzaco) billingFlowParams.zzb).zzc);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("oldSkuPurchaseId", null);
                                }
                                if (!TextUtils.isEmpty((String) ((zzaco) billingFlowParams.zzb).zzd)) {
                                    bundle.putString("originalExternalTransactionId", (String) ((zzaco) billingFlowParams.zzb).zzd);
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("paymentsPurchaseParams", null);
                                }
                                if (enablePendingPurchases) {
                                    bundle.putBoolean("enablePendingPurchases", true);
                                }
                                if (enableAlternativeBilling) {
                                    bundle.putBoolean("enableAlternativeBilling", true);
                                }
                                // skuDetailsList is empty because zzg_2 was set to an empty list,
                                // so control goes to the else branch.
                                if (!skuDetailsList.isEmpty()) {
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    new ArrayList<>();
                                    Iterator skuDetailsIterator = skuDetailsList.iterator();
                                    if (skuDetailsIterator.hasNext()) {
                                        Modifier$_CC.m(skuDetailsIterator.next());
                                        throw null;
                                    }
                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    if (skuDetailsList.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                        int size = skuDetailsList.size();
                                        if (1 < size) {
                                            Modifier$_CC.m(skuDetailsList.get(1));
                                            throw null;
                                        }
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                } else {
                                    // Capacities are size minus one because index 0 is the primary
                                    // item. With the single product used here, that capacity is 0
                                    // and the loop adds nothing to additionalSkus.
                                    ArrayList<String> additionalSkus = new ArrayList<>(productParams.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productParams.size() - 1);
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                    for (int index = 0; index < productParams.size(); index++) {
                                        BillingFlowParams$ProductDetailsParams itemParams = (BillingFlowParams$ProductDetailsParams) productParams.get(index);
                                        ProductDetails itemDetails = itemParams.zza;
                                        // Only non-empty zzh values and non-empty zzk values are
                                        // collected, so their keys are put only when at least one
                                        // product supplied them.
                                        if (!itemDetails.zzh.isEmpty()) {
                                            skuDetailsTokens.add(itemDetails.zzh);
                                        }
                                        // Each item's zzb goes into the list unconditionally, so
                                        // SKU_OFFER_ID_TOKEN_LIST is put whenever this branch
                                        // runs. That makes the zzq check at 363 apply to every
                                        // ProductDetails launch.
                                        offerIdTokens.add(itemParams.zzb);
                                        if (!TextUtils.isEmpty(itemDetails.zzk)) {
                                            serializedDocIds.add(itemDetails.zzk);
                                        }
                                        if (index > 0) {
                                            additionalSkus.add(((BillingFlowParams$ProductDetailsParams) productParams.get(index)).zza.zzc);
                                            additionalSkuTypes.add(((BillingFlowParams$ProductDetailsParams) productParams.get(index)).zza.zzd);
                                        }
                                    }
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    if (!skuDetailsTokens.isEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    if (!serializedDocIds.isEmpty()) {
                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                    }
                                    // Both additional lists grow together, so checking one of them
                                    // is enough to decide whether to put both keys.
                                    if (!additionalSkus.isEmpty()) {
                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                }
                                // The offer-token list is only accepted when the client has zzq.
                                // Without it, event 21 is logged with zzu and no request is sent.
                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.zzq) {
                                    OperationImpl logger = billingClient.zzf;
                                    result = zzbk.zzu;
                                    logger.zza(BundleKt.zza(21, 2, result));
                                    billingClient.zzZ(result);
                                    break launch;
                                }
                                boolean hasSkuPackageName;
                                // hasSkuPackageName feeds the API version choice at 393. A product
                                // without a packageName cannot select version 15.
                                if (!TextUtils.isEmpty(launchParams.zza.zzb.optString("packageName"))) {
                                    bundle.putString("skuPackageName", launchParams.zza.zzb.optString("packageName"));
                                    hasSkuPackageName = true;
                                } else {
                                    hasSkuPackageName = false;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }
                                // When the hosting activity was started with a PROXY_PACKAGE
                                // extra, that package and its version name are forwarded. A
                                // package missing from PackageManager is reported as "package not
                                // found" instead of failing the launch.
                                Intent activityIntent = activity.getIntent();
                                if (activityIntent == null) {
                                    zzb.zzk("BillingClient", "Activity's intent is null.");
                                } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                    String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", proxyPackage);
                                    try {
                                        bundle.putString("proxyPackageVersion",
                                                billingClient.zze.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e) {
                                        bundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                // The check at 233 already returned unless zzt is set, and
                                // productParams is non-empty, so this flow picks 17. The other
                                // values apply when zzt is unset: 15 needs zzr and a package name,
                                // 9 needs zzn, and 6 is the fallback.
                                int apiVersion = billingClient.zzt && !productParams.isEmpty() ? 17
                                        : billingClient.zzr && hasSkuPackageName ? 15 : billingClient.zzn ? 9 : 6;
                                future = billingClient.zzac(new zzab(billingClient, apiVersion, productId, productType, billingFlowParams, bundle), 5000L,
                                        null, billingClient.zzc);
                                errorEventCode = 78;
                            } else {
                                future = billingClient.zzac(new zzu(billingClient, productId, productType, 2), 5000L, null,
                                        billingClient.zzc);
                                errorEventCode = 80;
                            }
                            try {
                                // A null future means the request could not be submitted. It is
                                // reported as event 25 and ends the launch before any get call.
                                if (future == null) {
                                    OperationImpl logger = billingClient.zzf;
                                    result = zzbk.zzm;
                                    logger.zza(BundleKt.zza(25, 2, result));
                                    billingClient.zzZ(result);
                                    break launch;
                                }
                                // Blocks the calling thread for up to 5000 ms waiting for the
                                // response bundle. A timeout or cancellation goes to the first
                                // catch below.
                                Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                int responseCode = zzb.zzb(bundle, "BillingClient");
                                String debugMessage = zzb.zzg(bundle, "BillingClient");
                                // A non-zero responseCode becomes a BillingResult with the
                                // debugMessage read from the bundle. It is logged as event 23 when
                                // a bundle came back, otherwise under the branch's errorEventCode.
                                if (responseCode != 0) {
                                    zzb.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                    BillingResult errorResult = zzbk.zza(responseCode, debugMessage);
                                    billingClient.zzf.zza(BundleKt.zza(bundle != null ? 23 : errorEventCode, 2, errorResult));
                                    billingClient.zzZ(errorResult);
                                    result = errorResult;
                                    break launch;
                                }
                                // The buy intent from the response bundle is handed to
                                // ProxyBillingActivity, which shows the purchase UI. The purchase
                                // outcome arrives later through IabManager's listener, not through
                                // this method's result.
                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                activity.startActivity(intent);
                            } catch (TimeoutException | CancellationException e) {
                                zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                OperationImpl logger = billingClient.zzf;
                                result = zzbk.zzn;
                                logger.zza(BundleKt.zza(4, 2, result));
                                billingClient.zzZ(result);
                                break launch;
                            } catch (Exception e) {
                                zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                OperationImpl logger = billingClient.zzf;
                                result = zzbk.zzm;
                                logger.zza(BundleKt.zza(5, 2, result));
                                billingClient.zzZ(result);
                                break launch;
                            }
                            // Reached only after startActivity returned, so zzl marks a launched
                            // flow, not a completed purchase.
                            result = zzbk.zzl;
                        }
                    }
                }
            } else {
                OperationImpl logger = billingClient.zzf;
                result = zzbk.zzE;
                logger.zza(BundleKt.zza(12, 2, result));
            }
        }
        // Only a result whose zza_2 is 0 suspends. Every other result returns false without
        // installing a listener.
        if (result.zza_2 == 0) {
            // Suspend until the purchase listener resumes with the purchase outcome.
            CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
            cancellable.initCancellability();
            // The listener is assigned before getResult returns, so a purchase update arriving
            // later finds this continuation. Assigning it replaces any callback left by an earlier
            // call.
            IabManager.purchaseListener = new IabManager.PurchaseCallback(cancellable);
            // getResult returns the coroutine suspension marker until PurchaseCallback resumes the
            // continuation. After that, the resumed value becomes the caller's result.
            return cancellable.getResult();
        }
        // Every failure path ends here with false, after its event was recorded inside the launch
        // block.
        return Boolean.FALSE;
    }
}
