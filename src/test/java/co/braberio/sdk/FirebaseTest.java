package co.braberio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

public class FirebaseTest extends BridgeTest {

    @Test
    public void dynamicLinkGivesItsDeepLink() {
        SdkBridge.gameReady();
        messages.clear();
        FirebaseManager.getInstance().checkDeepLink(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://braberio.page.link/?link=https%3A%2F%2Fbraberio.co%2Flevel%2F3&apn=co.braberio.sdk")));

        assertEquals(List.of("{\"name\":\"DeepLinkNotify\",\"data\":\"https://braberio.co/level/3\"}"), messages);
        assertTrue(logsOf("Kochava").contains("event DEEPLINK {uri=https://braberio.co/level/3}"));
    }

    @Test
    public void pushTokenReachesTheGame() throws Exception {
        messages.clear();
        SdkBridge.getFcmToken();
        JSONObject result = new JSONObject(messages.get(0));
        assertEquals("FirebaseTokenResult", result.getString("name"));
        assertTrue(result.getString("data").matches("[0-9a-f]{32}"));
    }

    @Test
    public void triggerReachesInAppMessaging() {
        SdkBridge.triggerEvent("level_end");
        assertTrue(logsOf("FirebaseInAppMessaging").contains("trigger level_end"));
    }
}
