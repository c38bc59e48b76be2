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
}
