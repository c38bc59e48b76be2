package co.braberio.sdk;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.f_2;
import com.kochava.tracker.events.a_2;

import f1.c_2;
import f1.e_2;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GoogleBillingManager {

    private static GoogleBillingManager mInstance=null;

    private Activity activity;
    private e_2 purchasesUpdatedListener =null;
    private b_2 billingClient;

    private PurchaseListener purchaseListener = null;

    private SkuDetails currentPurchaseProductDetail=null;

    public static GoogleBillingManager getInstance() {
        if( mInstance == null ){
            mInstance = new GoogleBillingManager();
        }
        return mInstance;
    }

    public void checkUserPurchaseAndConsume() {
        Log.v(GoogleBillingManager.class.getSimpleName(), "checkUserPurchaseAndConsume");
        billingClient.d("inapp", (billingResult, list) -> {
            Log.v(GoogleBillingManager.class.getSimpleName(), "checkUserPurchaseAndConsume: done");
            if (billingResult.b() == 0) {
                Log.v(GoogleBillingManager.class.getSimpleName(), "checkUserPurchaseAndConsume: done and OK "+ list.size());
                for( Purchase rec : (List<Purchase>) list){
                    consume(rec);
                }
            }
        });
    }

    public void consume(Purchase purchase) {
        Log.v(GoogleBillingManager.class.getSimpleName(), "consume: "+ purchase.b());
        f1.b_2 params = f1.b_2
                .b()
                .b(purchase.f())
                .a();
        c_2 listener = (billingResult, s) -> {
            Log.v(GoogleBillingManager.class.getSimpleName(), "consume: done "+purchase.b());
            if( billingResult.b() == 0){
                Log.v(GoogleBillingManager.class.getSimpleName(), "Consume: " + purchase.b());
            }
        };
        billingClient.a(params, listener);
    }


    public void init( Activity _activity){
        activity = _activity;
        Log.v(GoogleBillingManager.class.getSimpleName(), "init");

        purchasesUpdatedListener = (billingResult, list) -> {
            Log.v(GoogleBillingManager.class.getSimpleName(), "purchasesUpdatedListener "+billingResult.b()+ " "+billingResult.a());
            if (billingResult.b() == 0 && list != null) {
                for (Purchase purchase : (List<Purchase>) list) {
                    // purchase state 1: purchased
                    if( purchase.e() == 1){
                        consume(purchase);
                        if( purchaseListener!= null){
                            purchaseListener.onPurchaseDone(purchase);
                            if( currentPurchaseProductDetail != null ) {
                                // price is given in micros
                                double Revenue = (double) currentPurchaseProductDetail.b() / 1000000;
                                FacebookManager.getInstance().logPurchase( Revenue , currentPurchaseProductDetail.c());
                                KochavaManager.getInstance().sendKochavaEvent(v9.a_2.a(a_2.PURCHASE)
                                        .e(Revenue)
                                        .i(purchase.d())
                                        .g(currentPurchaseProductDetail.c())
                                        .f(purchase.c(), purchase.g())
                                );
                            }
                        }
                    }else{
                        SdkBridge.getInstance().logMessage("purchasesUpdatedListener", "Purchase PENDING");
                        purchaseListener.onPurchaseFail();
                    }
                }
            } else if (billingResult.b() == 1) {
                purchaseListener.onPurchaseFail();
                SdkBridge.getInstance().logMessage("purchasesUpdatedListener", "Failed USER_CANCELED");
            } else {
                purchaseListener.onPurchaseFail();
                SdkBridge.getInstance().logMessage("purchasesUpdatedListener", "Failed "+billingResult.b()+ " "+billingResult.a());
            }
        };

        billingClient = b_2.c(activity)
                .c(purchasesUpdatedListener)
                .b()
                .a();

        startConnect();
    }

    private void startConnect(){
        billingClient.f(new f1.a_2() {
            @Override
            public void onBillingServiceDisconnected() {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        startConnect();
                    }
                }, 500);
            }

            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.e_2 billingResult) {
                Log.v(GoogleBillingManager.class.getSimpleName(), "init: done "+billingResult.b());
                if( billingResult.b() == 0){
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
        queryProductDetail(productId, (done, skuDetails) -> {
            if (!done) {
                Log.v(GoogleBillingManager.class.getSimpleName(), "Purchase: cannot query product detail");
                SdkBridge.getInstance().logMessage("purchase", "Cannot query product detail");
                purchaseListener.onPurchaseFail();
                return;
            }

            Log.v(GoogleBillingManager.class.getSimpleName(), "Purchase: launch flow "+skuDetails.toString());
            currentPurchaseProductDetail=skuDetails;

            d_2 params = d_2
                    .b()
                    .c(skuDetails)
                    .b(metaData)
                    .a();

            billingClient.b(activity, params);
        });
    }

    public void queryProductDetail( String productId, QueryProductDetailCallback callback ){
        Log.v(GoogleBillingManager.class.getSimpleName(), "queryProductDetail: start "+productId);
        f_2 params = f_2
                .c()
                .c("inapp")
                .b(Arrays.asList( productId ))
                .a();

        billingClient.e(params, (billingResult, skuDetail) -> {
            Log.v(GoogleBillingManager.class.getSimpleName(), "queryProductDetail: done");
            SkuDetails pd =null;
            if( billingResult.b() == 0 && skuDetail != null) {
                Log.v(GoogleBillingManager.class.getSimpleName(), "queryProductDetail: skuDetailsList "+skuDetail.size());
                for (SkuDetails rec : (List<SkuDetails>) skuDetail) {
                    Log.v(GoogleBillingManager.class.getSimpleName(), "queryProductDetail result: "+rec.d());
                    if (rec.d().equals(productId))
                        pd = rec;
                }
            } else {
                Log.v(GoogleBillingManager.class.getSimpleName(), "queryProductDetail: "+billingResult.a());
                SdkBridge.getInstance().logMessage("queryProductDetail", "Failed "+billingResult.b()+ " "+billingResult.a());
            }
            if (callback != null)
                if( pd != null)
                    callback.onDone(true, pd);
                else
                    callback.onDone(false, null);
        });
    }

}
