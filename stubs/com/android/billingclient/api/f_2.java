// Stands in for Play Billing's SkuDetailsParams (obfuscated f_2): the product type and ids to look up.
package com.android.billingclient.api;

import java.util.List;

public class f_2 {
    final String skuType;
    final List<String> skus;

    private f_2(String skuType, List<String> skus) {
        this.skuType = skuType;
        this.skus = skus;
    }

    public static a_2 c() {
        return new a_2();
    }

    public static class a_2 {
        private String skuType;
        private List<String> skus;

        public a_2 c(String skuType) {
            this.skuType = skuType;
            return this;
        }

        public a_2 b(List<String> skus) {
            this.skus = skus;
            return this;
        }

        public f_2 a() {
            return new f_2(skuType, skus);
        }
    }
}
