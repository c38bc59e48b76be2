/*
 * Runs one-time in-app purchases through the Google Play Billing client as a shared instance. init
 * builds the client with a purchase listener and connects. It retries after a disconnect, and once
 * connected it consumes any purchases the account still holds. purchase looks up the product's
 * details, remembers them and launches the billing flow. The result comes back to the listener
 * built in init, which consumes each purchased item, tells the PurchaseListener and reports
 * revenue to Facebook and Kochava from the remembered details. All the other methods use the
 * client that init builds, so init must run first.
 */
package co.braberio.sdk;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.kochava.tracker.events.Event;
import com.kochava.tracker.events.EventType;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class GoogleBillingManager {

    private static GoogleBillingManager mInstance=null;

    private Activity activity;
    private PurchasesUpdatedListener purchasesUpdatedListener =null;
    private BillingClient billingClient;

    private PurchaseListener purchaseListener = null;

    /**
     * Set by purchase just before a flow launches and read by the purchase listener for price and
     * currency; it is never cleared, so it holds the product of the last flow that was launched.
     */
    private SkuDetails currentPurchaseProductDetail=null;

    public static GoogleBillingManager getInstance() {
        if( mInstance == null ){
            mInstance = new GoogleBillingManager();
        }
        return mInstance;
    }

    public void checkUserPurchaseAndConsume() {
        Log.v(GoogleBillingManager.class.getSimpleName(), "checkUserPurchaseAndConsume");
        // Consumes every in-app purchase in the returned list, so items left from earlier sessions
        // become buyable again.
        billingClient.queryPurchasesAsync("inapp", (billingResult, list) -> {
            Log.v(GoogleBillingManager.class.getSimpleName(), "checkUserPurchaseAndConsume: done");
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                Log.v(GoogleBillingManager.class.getSimpleName(), "checkUserPurchaseAndConsume: done and OK "+ list.size());
                for( Purchase rec : list){
                    consume(rec);
                }
            }
        });
    }

    public void consume(Purchase purchase) {
        Log.v(GoogleBillingManager.class.getSimpleName(), "consume: "+ purchase.getOrderId());
        ConsumeParams params = ConsumeParams
                .newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        // The callback only logs; nothing is reported to the purchase listener, whether or not the
        // consume succeeds.
        ConsumeResponseListener listener = (billingResult, s) -> {
            Log.v(GoogleBillingManager.class.getSimpleName(), "consume: done "+purchase.getOrderId());
            if( billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                Log.v(GoogleBillingManager.class.getSimpleName(), "Consume: " + purchase.getOrderId());
            }
        };
        billingClient.consumeAsync(params, listener);
    }


    public void init( Activity _activity){
        activity = _activity;
        Log.v(GoogleBillingManager.class.getSimpleName(), "init");

        // Receives the results of every billing flow launched on this client.
        purchasesUpdatedListener = (billingResult, list) -> {
            Log.v(GoogleBillingManager.class.getSimpleName(), "purchasesUpdatedListener "+billingResult.getResponseCode()+ " "+billingResult.getDebugMessage());
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                for (Purchase purchase : list) {
                    // purchase state 1: purchased
                    if( purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
                        // The purchase is consumed before the listener is told, so the same
                        // product can be bought again; consuming runs asynchronously, and its
                        // outcome is only logged.
                        consume(purchase);
                        if( purchaseListener!= null){
                            purchaseListener.onPurchaseDone(purchase);
                            // Revenue is reported only when purchase has remembered a product
                            // detail.
                            if( currentPurchaseProductDetail != null ) {
                                // price is given in micros
                                double Revenue = (double) currentPurchaseProductDetail.getPriceAmountMicros() / 1000000;
                                FacebookManager.getInstance().logPurchase( Revenue , currentPurchaseProductDetail.getPriceCurrencyCode());
                                KochavaManager.getInstance().sendKochavaEvent(Event.buildWithEventType(EventType.PURCHASE)
                                        .setPrice(Revenue)
                                        .setName(purchase.getPackageName())
                                        .setCurrency(currentPurchaseProductDetail.getPriceCurrencyCode())
                                        .setGooglePlayReceipt(purchase.getOriginalJson(), purchase.getSignature())
                                );
                            }
                        }
                    }else{
                        // Any state other than PURCHASED, such as pending, is reported to the
                        // listener as a failure, and the purchase is not consumed in this branch.
                        SdkBridge.getInstance().logMessage("purchasesUpdatedListener", "Purchase PENDING");
                        purchaseListener.onPurchaseFail();
                    }
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                purchaseListener.onPurchaseFail();
                SdkBridge.getInstance().logMessage("purchasesUpdatedListener", "Failed USER_CANCELED");
            } else {
                purchaseListener.onPurchaseFail();
                SdkBridge.getInstance().logMessage("purchasesUpdatedListener", "Failed "+billingResult.getResponseCode()+ " "+billingResult.getDebugMessage());
            }
        };

        // The billing library requires pending purchase support to be enabled before build.
        billingClient = BillingClient.newBuilder(activity)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

        startConnect();
    }

    private void startConnect(){
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                // After a disconnect, a new Timer schedules another connection attempt 500 ms
                // later; each further disconnect schedules another attempt, and every Timer runs
                // its own background thread.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        startConnect();
                    }
                }, 500);
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.v(GoogleBillingManager.class.getSimpleName(), "init: done "+billingResult.getResponseCode());
                // Only a successful setup sweeps up old purchases; a setup result other than OK is
                // logged, and no retry is scheduled from here.
                if( billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
                    checkUserPurchaseAndConsume();
                }
            }
        });
    }

    public void setPurchaseListener( PurchaseListener _purchaseListener){
        purchaseListener = _purchaseListener;
    }

    public void purchase(String productId, String metaData){
        Log.v(GoogleBillingManager.class.getSimpleName(), "Purchase: start");
        // Details must be fetched first, because the flow parameters are built from a SkuDetails
        // object.
        queryProductDetail(productId, (done, skuDetails) -> {
            if (!done) {
                Log.v(GoogleBillingManager.class.getSimpleName(), "Purchase: cannot query product detail");
                SdkBridge.getInstance().logMessage("purchase", "Cannot query product detail");
                purchaseListener.onPurchaseFail();
                return;
            }

            Log.v(GoogleBillingManager.class.getSimpleName(), "Purchase: launch flow "+skuDetails.toString());
            currentPurchaseProductDetail=skuDetails;

            // metaData is attached to the flow as the account identifier.
            BillingFlowParams params = BillingFlowParams
                    .newBuilder()
                    .setSkuDetails(skuDetails)
                    .setObfuscatedAccountId(metaData)
                    .build();

            // The outcome arrives later through the purchase listener built in init, not here.
            billingClient.launchBillingFlow(activity, params);
        });
    }

    public void queryProductDetail( String productId, QueryProductDetailCallback callback ){
        Log.v(GoogleBillingManager.class.getSimpleName(), "queryProductDetail: start "+productId);
        SkuDetailsParams params = SkuDetailsParams
                .newBuilder()
                .setType("inapp")
                .setSkusList(Arrays.asList( productId ))
                .build();

        // Among the returned details, the last one whose sku equals productId wins; if none match
        // or the query fails, the callback gets false and null.
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetail) -> {
            Log.v(GoogleBillingManager.class.getSimpleName(), "queryProductDetail: done");
            SkuDetails pd =null;
            if( billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetail != null) {
                Log.v(GoogleBillingManager.class.getSimpleName(), "queryProductDetail: skuDetailsList "+skuDetail.size());
                for (SkuDetails rec : skuDetail) {
                    Log.v(GoogleBillingManager.class.getSimpleName(), "queryProductDetail result: "+rec.getSku());
                    if (rec.getSku().equals(productId))
                        pd = rec;
                }
            } else {
                Log.v(GoogleBillingManager.class.getSimpleName(), "queryProductDetail: "+billingResult.getDebugMessage());
                SdkBridge.getInstance().logMessage("queryProductDetail", "Failed "+billingResult.getResponseCode()+ " "+billingResult.getDebugMessage());
            }
            // With a null callback the query only logs.
            if (callback != null)
                if( pd != null)
                    callback.onDone(true, pd);
                else
                    callback.onDone(false, null);
        });
    }

}
