package co.braberio.sdk;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EventManagerTest extends BridgeTest {

    @Test
    public void analyticsReachFirebaseAndKochava() {
        SdkBridge.setUserId("u1");
        SdkBridge.setUserProperty("tier", "gold");
        SdkBridge.logEvent("level_up", "{\"level\": 3, \"hero\": \"mage\"}");

        assertTrue(logsOf("FirebaseAnalytics").contains(
                "event level_up Bundle[{hero=mage, level=3}] user u1 {tier=gold}"));
        assertTrue(logsOf("Kochava").contains("identity link {UID=u1}"));
        assertTrue(logsOf("Kochava").contains("event level_up Bundle[{hero=mage, level=3}] {tier=gold}"));
    }

    @Test
    public void emptyOrBadJsonSendsTheEventWithoutParameters() {
        SdkBridge.logEvent("tutorial_done", "");
        SdkBridge.logEvent("shop_open", "not json");

        String firebase = logsOf("FirebaseAnalytics");
        assertTrue(firebase.contains("event tutorial_done Bundle[{}]"));
        assertTrue(firebase.contains("event shop_open Bundle[{}]"));
        assertTrue(logsOf("Kochava").contains("event shop_open Bundle[{}]"));
    }
}
