package co.braberio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.e_2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import java.util.List;

public class PurchaseTest extends BridgeTest {

    private void storeSells(String productId) throws Exception {
        b_2.addProduct(new SkuDetails("{\"productId\":\"" + productId + "\",\"type\":\"inapp\","
                + "\"price_amount_micros\":990000,\"price_currency_code\":\"USD\"}"));
    }

    @After
    public void storeAnswersUnpaidAgain() {
        b_2.answerPurchaseFlows(e_2.USER_CANCELED, Purchase.PURCHASED);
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
        b_2.answerPurchaseFlows(e_2.OK, Purchase.PURCHASED);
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

        b_2.answerPurchaseFlows(e_2.OK, Purchase.PENDING);
        SdkBridge.purchase("coins_500", "p1");
        b_2.answerPurchaseFlows(e_2.USER_CANCELED, Purchase.PURCHASED);
        SdkBridge.purchase("coins_500", "p1");
        b_2.answerPurchaseFlows(6, Purchase.PURCHASED);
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
