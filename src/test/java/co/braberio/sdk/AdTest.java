package co.braberio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.ump.ConsentInformation;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

public class AdTest extends BridgeTest {

    @Test
    public void loadedRewardedAdIsShownAndRewards() {
        idleMainLooper();
        SdkBridge.gameReady();
        messages.clear();

        SdkBridge.showRewardedAds();

        assertEquals(List.of(
                "{\"name\":\"AdShowNotify\",\"data\":{\"adType\":\"Rewarded\",\"adUnit\":\"ca-app-pub-0000000000000000/0000000001\","
                        + "\"valueUsd\":0.0015,\"precisionType\":\"ESTIMATED\"}}",
                "{\"name\":\"RewardedAdsReward\",\"data\":true}",
                "{\"name\":\"RewardedAdsShowResult\",\"data\":true}"), messages);
        assertTrue(logsOf("FirebaseAnalytics").contains("event et_ad_impression"));
        assertTrue(logsOf("AppEventsLogger").contains("event AdImpression"));
    }

    @Test
    public void rewardedAdNotLoadedIsNotShown() {
        messages.clear();
        SdkBridge.showRewardedAds();
        assertEquals(List.of("{\"name\":\"RewardedAdsShowResult\",\"data\":false}"), messages);
    }

    @Test
    public void requiredConsentIsAnsweredBeforeAdsLoad() throws Exception {
        ConsentInformation.requireConsent(true);
        try {
            startBridge();
            assertTrue(logsOf("UserMessagingPlatform").contains("consent form shown"));
            idleMainLooper();
            assertFalse(SdkBridge.hasInterstitialAds());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(SdkBridge.hasInterstitialAds());
        } finally {
            ConsentInformation.requireConsent(false);
        }
    }

    @Test
    public void interstitialAdIsShownThenTheNextLoads() {
        assertFalse(SdkBridge.showInterstitialAds());
        idleMainLooper();
        messages.clear();

        assertTrue(SdkBridge.hasInterstitialAds());
        assertTrue(SdkBridge.showInterstitialAds());
        assertTrue(logsOf("MobileAds").contains("showing ca-app-pub-0000000000000000/0000000002"));
        assertTrue(logsOf("FirebaseAnalytics").contains("ad_format=Interstitial"));
        assertEquals(List.of(), messages);
        assertFalse(SdkBridge.hasInterstitialAds());
        idleMainLooper();
        assertTrue(SdkBridge.hasInterstitialAds());

        SdkBridge.gameReady();
        messages.clear();
        SdkBridge.showInterstitialAds();
        assertEquals(List.of("{\"name\":\"AdShowNotify\",\"data\":{\"adType\":\"Interstitial\","
                + "\"adUnit\":\"ca-app-pub-0000000000000000/0000000002\",\"valueUsd\":0.0015,\"precisionType\":\"ESTIMATED\"}}"),
                messages);
    }
}
