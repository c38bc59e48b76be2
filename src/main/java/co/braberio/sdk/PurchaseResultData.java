package co.braberio.sdk;

public class PurchaseResultData {
    private final boolean isSuccess;
    private String orderId;
    private String developerPayload;
    private String packageName;
    private String productId;
    private String purchaseToken;

    public PurchaseResultData(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public PurchaseResultData(boolean isSuccess, String orderId, String developerPayload,
                              String packageName, String productId, String purchaseToken) {
        this(isSuccess);
        this.orderId = orderId;
        this.developerPayload = developerPayload;
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }
}
