package co.braberio.sdk;

import com.android.billingclient.api.Purchase;

public interface PurchaseListener {
    public void onPurchaseDone(Purchase purchase);

    public void onPurchaseFail();
}
