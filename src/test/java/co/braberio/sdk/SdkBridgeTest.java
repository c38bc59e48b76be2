package co.braberio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.kochava.tracker.Tracker;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

public class SdkBridgeTest extends BridgeTest {

    @Test
    public void initStartsEachSdk() throws Exception {
        BillingClient.addPurchase(new Purchase("{\"orderId\":\"GPA.owned\",\"productId\":\"gems\",\"purchaseToken\":\"t-owned\"}", ""));
        startBridge();

        assertTrue(logsOf("GoogleBillingManager").contains("Consume: GPA.owned"));
        assertTrue(logsOf("FirebaseAnalytics").contains("collection enabled true"));
        assertTrue(logsOf("Kochava").contains("started kobraberio-game-placeholder"));
        assertEquals(List.of(
                "{\"name\":\"LogMessage\",\"data\":{\"tag\":\"AttributionApiEvent\",\"message\":\"Send\"}}",
                "{\"name\":\"LogMessage\",\"data\":{\"tag\":\"AttributionApiEvent\",\"message\":\"Received: Not Attributed\"}}"),
                messages);
        assertEquals(false, SdkBridge.hasInterstitialAds());
        idleMainLooper();
        assertEquals(true, SdkBridge.hasInterstitialAds());
    }

    @Test
    public void gameReadySendsWhatWaitedOnceThenEachAtOnce() throws Exception {
        Tracker.setInstallAttribution(new JSONObject().put("network", "ads"));
        try {
            startBridge();
        } finally {
            Tracker.setInstallAttribution(null);
        }
        FirebaseManager.getInstance().checkDeepLink(
                new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("mygame://level/3")));
        messages.clear();

        SdkBridge.gameReady();
        SdkBridge.gameReady();
        assertEquals(List.of(
                "{\"name\":\"DeepLinkNotify\",\"data\":\"mygame://level/3\"}",
                "{\"name\":\"AttributionNotify\",\"data\":\"{\\\"network\\\":\\\"ads\\\"}\"}",
                "{\"name\":\"InstallRefererNotify\",\"data\":\"utm_source\\u003dgoogle-play\\u0026utm_medium\\u003dorganic\"}"),
                messages);

        messages.clear();
        FirebaseManager.getInstance().checkDeepLink(
                new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("mygame://shop")));
        assertEquals(List.of("{\"name\":\"DeepLinkNotify\",\"data\":\"mygame://shop\"}"), messages);
    }

    @Test
    public void logMessageReachesTheGame() {
        messages.clear();
        SdkBridge.getInstance().logMessage("level", "loaded");
        assertEquals(List.of("{\"name\":\"LogMessage\",\"data\":{\"tag\":\"level\",\"message\":\"loaded\"}}"), messages);
    }
}
