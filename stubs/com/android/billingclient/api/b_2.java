// Stands in for Play Billing's BillingClient (obfuscated b_2), a billing service: a plain in-memory store.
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

public class b_2 {
    private static final String TAG = "BillingClient";
    private static final e_2 OK_RESULT = new e_2(e_2.OK, "");

    private static final Map<String, SkuDetails> products = new LinkedHashMap<>();
    private static final List<Purchase> ownedPurchases = new ArrayList<>();
    private static int flowResponseCode = e_2.USER_CANCELED;
    private static int flowPurchaseState = Purchase.PURCHASED;

    private final Context context;
    private final f1.e_2 purchasesUpdatedListener;

    private b_2(Context context, f1.e_2 purchasesUpdatedListener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static void addProduct(SkuDetails details) {
        products.put(details.d(), details);
    }

    public static void addPurchase(Purchase purchase) {
        ownedPurchases.add(purchase);
    }

    // how the next purchase flows end: a response code, and with OK the state of the purchase made
    public static void answerPurchaseFlows(int responseCode, int purchaseState) {
        flowResponseCode = responseCode;
        flowPurchaseState = purchaseState;
    }

    public static a_2 c(Context context) {
        return new a_2(context);
    }

    public void f(f1.a_2 listener) {
        listener.onBillingSetupFinished(OK_RESULT);
    }

    public void d(String skuType, f1.d_2 listener) {
        listener.a(OK_RESULT, new ArrayList<>(ownedPurchases));
    }

    public void a(f1.b_2 params, f1.c_2 listener) {
        boolean owned = ownedPurchases.removeIf(purchase -> purchase.f().equals(params.getPurchaseToken()));
        listener.a(owned ? OK_RESULT : new e_2(e_2.ITEM_NOT_OWNED, "Item not owned"),
                params.getPurchaseToken());
    }

    public void e(f_2 params, f1.f_2 listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.skus) {
            SkuDetails details = products.get(sku);
            if (details != null && details.e().equals(params.skuType))
                found.add(details);
        }
        listener.a(OK_RESULT, found);
    }

    public e_2 b(Activity activity, d_2 params) {
        Log.i(TAG, "purchase flow for " + params.skuDetails.d());
        if (flowResponseCode != e_2.OK) {
            purchasesUpdatedListener.a(new e_2(flowResponseCode, "Purchase flow ended"), null);
            return OK_RESULT;
        }
        Purchase purchase;
        try {
            JSONObject json = new JSONObject()
                    .put("orderId", "GPA." + UUID.randomUUID())
                    .put("packageName", context.getPackageName())
                    .put("productId", params.skuDetails.d())
                    .put("purchaseState", flowPurchaseState)
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("obfuscatedAccountId", params.obfuscatedAccountId);
            // the stand-in store does not sign its purchases
            purchase = new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (purchase.e() == Purchase.PURCHASED)
            ownedPurchases.add(purchase);
        purchasesUpdatedListener.a(OK_RESULT, Collections.singletonList(purchase));
        return OK_RESULT;
    }

    public static class a_2 {
        private final Context context;
        private f1.e_2 listener;
        private boolean pendingPurchasesEnabled;

        a_2(Context context) {
            this.context = context;
        }

        public a_2 c(f1.e_2 listener) {
            this.listener = listener;
            return this;
        }

        public a_2 b() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public b_2 a() {
            if (listener == null || !pendingPurchasesEnabled)
                throw new IllegalArgumentException("A purchases-updated listener and pending purchases are required");
            return new b_2(context, listener);
        }
    }
}
