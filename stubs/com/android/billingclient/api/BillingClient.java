// Stands in for Play Billing's BillingClient, a billing service: a plain in-memory store.
// It answers unpaid: it knows no product, owns no purchase, and its purchase flow ends cancelled by the
// user, unless a test's own call says otherwise (addProduct, addPurchase, answerPurchaseFlows).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    private static final String TAG = "BillingClient";
    private static final BillingResult OK_RESULT = new BillingResult(BillingResponseCode.OK, "");

    private static final Map<String, SkuDetails> products = new LinkedHashMap<>();
    private static final List<Purchase> ownedPurchases = new ArrayList<>();
    private static int flowResponseCode = BillingResponseCode.USER_CANCELED;
    private static int flowPurchaseState = Purchase.PurchaseState.PURCHASED;

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(Context context, PurchasesUpdatedListener purchasesUpdatedListener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static void addProduct(SkuDetails details) {
        products.put(details.getSku(), details);
    }

    public static void addPurchase(Purchase purchase) {
        ownedPurchases.add(purchase);
    }

    // how the next purchase flows end: a response code, and with OK the state of the purchase made
    public static void answerPurchaseFlows(int responseCode, int purchaseState) {
        flowResponseCode = responseCode;
        flowPurchaseState = purchaseState;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(OK_RESULT);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(OK_RESULT, new ArrayList<>(ownedPurchases));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        boolean owned = ownedPurchases.removeIf(purchase -> purchase.getPurchaseToken().equals(params.getPurchaseToken()));
        listener.onConsumeResponse(owned ? OK_RESULT : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"),
                params.getPurchaseToken());
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.skus) {
            SkuDetails details = products.get(sku);
            if (details != null && details.getType().equals(params.skuType))
                found.add(details);
        }
        listener.onSkuDetailsResponse(OK_RESULT, found);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Log.i(TAG, "purchase flow for " + params.skuDetails.getSku());
        if (flowResponseCode != BillingResponseCode.OK) {
            purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(flowResponseCode, "Purchase flow ended"), null);
            return OK_RESULT;
        }
        Purchase purchase;
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA." + UUID.randomUUID())
                    .put("packageName", context.getPackageName())
                    .put("productId", params.skuDetails.getSku())
                    .put("purchaseState", flowPurchaseState)
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("obfuscatedAccountId", params.obfuscatedAccountId);
            // the stand-in store does not sign its purchases
            purchase = new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
            ownedPurchases.add(purchase);
        purchasesUpdatedListener.onPurchasesUpdated(OK_RESULT, Collections.singletonList(purchase));
        return OK_RESULT;
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (listener == null || !pendingPurchasesEnabled)
                throw new IllegalArgumentException("A purchases-updated listener and pending purchases are required");
            return new BillingClient(context, listener);
        }
    }
}
