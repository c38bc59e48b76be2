// Stands in for Play Billing's ConsumeParams (obfuscated f1.b_2): the token of the purchase to consume.
package f1;

public class b_2 {
    private final String purchaseToken;

    private b_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static a_2 b() {
        return new a_2();
    }

    public static class a_2 {
        private String purchaseToken;

        public a_2 b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public b_2 a() {
            return new b_2(purchaseToken);
        }
    }
}
