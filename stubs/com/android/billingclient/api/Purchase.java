// Stands in for Play Billing's Purchase: reads its fields from the purchase's JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class Purchase {
    public static final int PURCHASED = 1;
    public static final int PENDING = 2;

    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public a_2 a() {
        return new a_2(json.optString("obfuscatedAccountId", null));
    }

    public String b() {
        return json.optString("orderId", null);
    }

    public String c() {
        return originalJson;
    }

    public String d() {
        return json.optString("packageName", null);
    }

    public int e() {
        return json.optInt("purchaseState", PURCHASED);
    }

    public String f() {
        return json.optString("purchaseToken", null);
    }

    public String g() {
        return signature;
    }

    public List<String> h() {
        return Collections.singletonList(json.optString("productId", null));
    }
}
