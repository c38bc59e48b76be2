package co.braberio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.Purchase.PurchaseState;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import java.util.List;

public class PurchaseTest extends BridgeTest {

    private void storeSells(String productId) throws Exception {
        BillingClient.addProduct(new SkuDetails("{\"productId\":\"" + productId + "\",\"type\":\"inapp\","
                + "\"price_amount_micros\":990000,\"price_currency_code\":\"USD\"}"));
    }

    @After
    public void storeAnswersUnpaidAgain() {
        BillingClient.answerPurchaseFlows(BillingResponseCode.USER_CANCELED, PurchaseState.PURCHASED);
    }

    @Test
    public void unknownProductIsNotBought() {
        messages.clear();
        SdkBridge.purchase("unknown_product", "p1");
        assertEquals(List.of(
                "{\"name\":\"LogMessage\",\"data\":{\"tag\":\"purchase\",\"message\":\"Cannot query product detail\"}}",
                "{\"name\":\"PurchaseResult\",\"data\":{\"isSuccess\":false}}"), messages);
    }

    @Test
    public void boughtProductIsReportedConsumedAndLogged() throws Exception {
        storeSells("coins_100");
        BillingClient.answerPurchaseFlows(BillingResponseCode.OK, PurchaseState.PURCHASED);
        messages.clear();

        SdkBridge.purchase("coins_100", "p1");

        assertEquals(1, messages.size());
        JSONObject result = new JSONObject(messages.get(0));
        assertEquals("PurchaseResult", result.getString("name"));
        JSONObject data = result.getJSONObject("data");
        assertEquals(true, data.getBoolean("isSuccess"));
        assertEquals("p1", data.getString("developerPayload"));
        assertEquals("co.braberio.sdk", data.getString("packageName"));
        assertEquals("coins_100", data.getString("productId"));
        assertTrue(logsOf("GoogleBillingManager").contains("Consume: " + data.getString("orderId")));
        assertTrue(logsOf("AppEventsLogger").contains("purchase 0.99 USD"));
        assertTrue(logsOf("Kochava").contains("event PURCHASE {currency=USD, name=co.braberio.sdk, price=0.99"));
    }

    @Test
    public void productDetailsReachTheGameOrWordOfNone() throws Exception {
        storeSells("gems_10");
        messages.clear();
        SdkBridge.queryProductDetail("gems_10");
        SdkBridge.queryProductDetail("unknown_product");
        assertEquals(2, messages.size());
        JSONObject details = new JSONObject(new JSONObject(messages.get(0)).getString("data"));
        assertEquals(990000, details.getLong("price_amount_micros"));
        assertEquals("{\"name\":\"ProductDetailResult\"}", messages.get(1));
    }

    @Test
    public void pendingCancelledOrFailedPurchaseIsNotBought() throws Exception {
        storeSells("coins_500");
        messages.clear();

        BillingClient.answerPurchaseFlows(BillingResponseCode.OK, PurchaseState.PENDING);
        SdkBridge.purchase("coins_500", "p1");
        BillingClient.answerPurchaseFlows(BillingResponseCode.USER_CANCELED, PurchaseState.PURCHASED);
        SdkBridge.purchase("coins_500", "p1");
        BillingClient.answerPurchaseFlows(6, PurchaseState.PURCHASED);
        SdkBridge.purchase("coins_500", "p1");

        String notBought = "{\"name\":\"PurchaseResult\",\"data\":{\"isSuccess\":false}}";
        assertEquals(List.of(
                "{\"name\":\"LogMessage\",\"data\":{\"tag\":\"purchasesUpdatedListener\",\"message\":\"Purchase PENDING\"}}",
                notBought,
                notBought,
                "{\"name\":\"LogMessage\",\"data\":{\"tag\":\"purchasesUpdatedListener\",\"message\":\"Failed USER_CANCELED\"}}",
                notBought,
                "{\"name\":\"LogMessage\",\"data\":{\"tag\":\"purchasesUpdatedListener\",\"message\":\"Failed 6 Purchase flow ended\"}}"),
                messages);
    }
}
