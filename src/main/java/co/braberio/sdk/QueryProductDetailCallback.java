/*
 * Receives the result of a product detail lookup: whether it was found, plus its SkuDetails.
 */
package co.braberio.sdk;

import com.android.billingclient.api.SkuDetails;

public interface QueryProductDetailCallback {
    public void onDone(boolean found, SkuDetails productDetail);
}
