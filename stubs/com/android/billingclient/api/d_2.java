// Stands in for Play Billing's BillingFlowParams (obfuscated d_2): the product to buy and the account id.
package com.android.billingclient.api;

public class d_2 {
    final SkuDetails skuDetails;
    final String obfuscatedAccountId;

    private d_2(SkuDetails skuDetails, String obfuscatedAccountId) {
        this.skuDetails = skuDetails;
        this.obfuscatedAccountId = obfuscatedAccountId;
    }

    public static a_2 b() {
        return new a_2();
    }

    public static class a_2 {
        private SkuDetails skuDetails;
        private String obfuscatedAccountId;

        public a_2 c(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public a_2 b(String obfuscatedAccountId) {
            this.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        public d_2 a() {
            return new d_2(skuDetails, obfuscatedAccountId);
        }
    }
}
