/*
 * Connects a game layer to Android services: static entry points called by the game reach
 * singleton managers for billing, ads, login, Firebase, analytics and review, often by posting
 * work to the activity's UI thread, and results return as BridgeMessage objects that Gson turns
 * into JSON for the INativeSender. One shared instance holds the activity, the sender, the
 * readiness flags and the pending deep link, attribution and install referrer values. init must
 * run before any entry point that uses the activity or sends a message. Deep link, attribution and
 * install referrer values are held until gameReady, then sent once each and cleared.
 */
package co.braberio.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.Purchase;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;
import com.kochava.tracker.events.Event;
import com.kochava.tracker.events.EventType;

import java.io.IOException;

public class SdkBridge {
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult, so both places
     * must keep this same value.
     */
    public static final int NOTIFICATION_REQUEST_CODE = 150000;

    static final String LOG_TAG_NAME = SdkBridge.class.getSimpleName();

    private static SdkBridge mInstance;

    private Activity activity;
    private INativeSender nativeSender;
    private Gson gson = new Gson();
    /**
     * Makes init run once; a later init call with another activity or sender is ignored and the
     * first ones stay in use.
     */
    private boolean isInit = false;
    /**
     * Gates the deferred notifications and ad impression messages; it is set only by gameReady and
     * is never reset here.
     */
    private boolean isGameReady = false;
    /**
     * Each pending field holds only the latest value: a second set before gameReady overwrites the
     * first, and a value is set back to null once sent.
     */
    private Uri lastDeepLinkQuery = null;
    private String lastAttribution = null;
    private String lastInstallReferer = null;



    // start player functions section START

    public static void queryProductDetail(String productIds) {
        // The lookup is posted to the UI thread; the callback sends ProductDetailResult with the
        // product's raw JSON, or a null payload when the id is not found.
        getInstance().activity.runOnUiThread(() -> {
            GoogleBillingManager.getInstance().queryProductDetail(productIds, (found, productDetail) -> {
                BridgeMessage message = new BridgeMessage("ProductDetailResult", found ? productDetail.getOriginalJson() : null);
                getInstance().sendMessage(message);
            });
        });
    }
    public static void purchase(String productId, String developerPayload) {
        getInstance().activity.runOnUiThread(() -> {
            GoogleBillingManager.getInstance().purchase(productId,developerPayload);
        });
    }

    public static void share(String title, String imagePath, String content) {
        getInstance().activity.runOnUiThread(() -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
            // The image path is added as plain text after a blank line, not attached as a file,
            // which matches the text/plain type.
            shareIntent.putExtra(Intent.EXTRA_TEXT, content + "\n\n" + imagePath);
            getInstance().activity.startActivity(Intent.createChooser(shareIntent, "Share..."));
        });
    }

    public static void requestNotificationPermission() {
        Log.v(LOG_TAG_NAME, "requestNotificationPermission");
        // A prompt is shown only when the permission check fails and notifications are also
        // disabled; otherwise NotificationResult true is sent at once with no dialog, and the
        // prompted case answers later through onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getInstance().activity, "android.permission.POST_NOTIFICATIONS")
                != PackageManager.PERMISSION_GRANTED && !isNotificationPermissionGranted()) {
            Log.v(LOG_TAG_NAME, "requestNotificationPermission requesting");
            ActivityCompat.requestPermissions(
                    getInstance().activity,
                    new String[] {"android.permission.POST_NOTIFICATIONS"},
                    NOTIFICATION_REQUEST_CODE);
        } else {
            Log.v(LOG_TAG_NAME, "requestNotificationPermission result already granted");
            BridgeMessage message = new BridgeMessage("NotificationResult", true);
            getInstance().sendMessage(message);
        }
    }

    public static boolean isNotificationPermissionGranted() {
        Log.v(LOG_TAG_NAME, "isNotificationPermissionGranted " + NotificationManagerCompat.from(getInstance().activity).areNotificationsEnabled());
        return NotificationManagerCompat.from(getInstance().activity).areNotificationsEnabled();
    }

    public static void inAppReview() {
        Log.v(LOG_TAG_NAME, "inAppReview run");
        getInstance().activity.runOnUiThread(() -> {
            ReviewManager manager = ReviewManagerFactory.create(getInstance().activity);
            // The flow has two steps: fetch a ReviewInfo, then launch with it. Failure is only
            // logged and neither outcome sends a message to the game.
            manager.requestReviewFlow().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // Received ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();

                    manager.launchReviewFlow(getInstance().activity, reviewInfo).addOnCompleteListener(task2 -> {
                        Log.v(LOG_TAG_NAME, "inAppReview launch successful");
                    });
                } else {
                    Log.v(LOG_TAG_NAME, "inAppReview cannot launch " + task.getException().getMessage());
                }
            });
        });
    }

    public static String getFacebookUserId() {
        return FacebookManager.getInstance().getCurrentUserId();
    }

    public static boolean isFacebookConnected() {
        return FacebookManager.getInstance().isConnected();
    }

    public static void facebookLogout() {
        FacebookManager.getInstance().logout();
    }



    // end player functions section END

    // start unity / cpp to android section START

    public static void facebookConnect() throws IOException {
        FacebookManager.getInstance().login();
    }

    public static void vibrate(int ms) {
        // Runs on the calling thread. On API 26 and above createOneShot requires ms to be
        // positive, so zero or negative input throws there.
        Vibrator v = (Vibrator) getInstance().activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            v.vibrate(ms);
        }
    }

    public static String getAppVersion() {
        try {
            // Returns the manifest versionName, or "UNKNOWN" if the package lookup fails.
            return getInstance().activity.getPackageManager()
                    .getPackageInfo(getInstance().activity.getPackageName(), 0)
                    .versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "UNKNOWN";
        }
    }

    public static void openUrl(String url) {
        // Unlike most entry points this runs on the caller's thread, and any exception from
        // startActivity, such as no app handling the URL, reaches the caller.
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        getInstance().activity.startActivity(launchBrowser);
    }

    public static void showRewardedAds() {
        getInstance().activity.runOnUiThread(() -> {
            // The callback result goes out as RewardedAdsShowResult; the reward itself is reported
            // separately as RewardedAdsReward by the listener registered in init.
            AdManager.getInstance().showAd((isRewarded) -> {
                BridgeMessage message = new BridgeMessage("RewardedAdsShowResult", isRewarded);
                getInstance().sendMessage(message);
            });
        });
    }

    public static boolean showInterstitialAds() {
        // Returns true as soon as the show is queued on the UI thread, before the ad has actually
        // appeared.
        if (AdManager.getInstance().hasInterstitialAd()) {
            getInstance().activity.runOnUiThread(() -> {
                AdManager.getInstance().showInterstitialAd();
            });
            return true;
        } else {
            return false;
        }
    }

    public static boolean hasInterstitialAds() {
        return AdManager.getInstance().hasInterstitialAd();
    }

    public static void logEvent(String eventKey, String eventDataJson) {
        EventManager.getInstance().logEvent(eventKey, eventDataJson);
    }

    public static void setUserId(String userId) {
        EventManager.getInstance().setUserId(userId);
    }

    public static void setUserProperty(String propertyKey, String propertyValue) {
        EventManager.getInstance().setUserProperty(propertyKey, propertyValue);
    }

    public static void toast(String content) {
        getInstance().activity.runOnUiThread(() -> {
            Toast.makeText(getInstance().activity, content, Toast.LENGTH_SHORT).show();
        });
    }

    public static void openStoreApp(String androidPackageName) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        // setPackage limits the intent to the Play Store app, so the store page opens there rather
        // than in a browser.
        marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + androidPackageName));
        marketIntent.setPackage("com.android.vending");
        getInstance().activity.startActivity(marketIntent);
    }

    public static void getFcmToken() {
        getInstance().activity.runOnUiThread(() -> {
            // The token arrives asynchronously and is forwarded as FirebaseTokenResult.
            FirebaseManager.getInstance().requestFcm((token) -> {
                BridgeMessage message = new BridgeMessage("FirebaseTokenResult", token);
                getInstance().sendMessage(message);
            });
        });
    }

    public static void triggerEvent(String eventKey) {
        getInstance().activity.runOnUiThread(() -> {
            FirebaseManager.getInstance().triggerEvent(eventKey);
        });
    }

    // end unity / cpp to android section END

    // sdk default function section START
    public static SdkBridge getInstance() {
        // Lazily creates the single shared instance on first use; every static entry point goes
        // through here.
        if (mInstance == null) {
            mInstance = new SdkBridge();
        }
        return mInstance;
    }

    public static void gameReady() {
        // The flag must be set before the three send calls, since each of them returns early while
        // isGameReady is false.
        getInstance().isGameReady = true;
        sendDeepLinkQuery();
        sendAttribution();
        sendInstallReferer();
    }

    public void setInstallReferer(String referer) {
        // Stores first and then tries to send, so a value that arrives before gameReady waits in
        // the field until gameReady flushes it.
        lastInstallReferer = referer;
        sendInstallReferer();
    }

    public void setAttribution(String attribution) {
        lastAttribution = attribution;
        sendAttribution();
    }

    public void setDeepLinkQuery(Uri deepLinkQuery) {
        // The Kochava deep link event is sent immediately whatever the game state; only the game
        // notification waits. deepLinkQuery must be non-null because toString is called on it.
        KochavaManager.getInstance().sendKochavaEvent(Event.buildWithEventType(EventType.DEEPLINK)
                .setUri(deepLinkQuery.toString()));
        lastDeepLinkQuery = deepLinkQuery;
        sendDeepLinkQuery();
    }


    public void handleCustomDeepLink(Intent intent) {
        Log.v(LOG_TAG_NAME, "handleCustomDeepLink");
        Uri data = intent.getData();
        // Intents without data carry no deep link and are ignored.
        if (data != null) {
            Log.v(LOG_TAG_NAME, "Maunal: " + data.toString());
            setDeepLinkQuery(data);
        }
    }

    private static void sendInstallReferer() {
        // For example, setInstallReferer("x") before readiness only stores "x"; gameReady then
        // sends InstallRefererNotify with "x" and clears it, so a second gameReady sends nothing.
        if (!getInstance().isGameReady || getInstance().lastInstallReferer == null)
            return;

        BridgeMessage message = new BridgeMessage("InstallRefererNotify",
                getInstance().lastInstallReferer);
        getInstance().sendMessage(message);
        getInstance().lastInstallReferer = null;
    }

    private static void sendAttribution() {
        if (!getInstance().isGameReady || getInstance().lastAttribution == null)
            return;

        BridgeMessage message = new BridgeMessage("AttributionNotify",
                getInstance().lastAttribution.toString());
        getInstance().sendMessage(message);
        getInstance().lastAttribution = null;
    }

    private static void sendDeepLinkQuery() {
        if (!getInstance().isGameReady || getInstance().lastDeepLinkQuery == null)
            return;

        BridgeMessage message = new BridgeMessage("DeepLinkNotify",
                getInstance().lastDeepLinkQuery.toString());
        getInstance().sendMessage(message);
        getInstance().lastDeepLinkQuery = null;
    }

    private void sendMessage(BridgeMessage msg) {
        // Messages sent before init has supplied a sender are dropped with a log line, not queued.
        if (nativeSender == null) {
            Log.v(LOG_TAG_NAME, "NO NATIVE SENDER");
            return;
        }

        // Gson serializes the BridgeMessage fields into the JSON string the native side receives.
        nativeSender.sendMessage(gson.toJson(msg));
    }

    public void init(Activity activity, INativeSender nativeSender) {
        if (isInit)
            return;
        isInit = true;
        this.activity = activity;
        this.nativeSender = nativeSender;
        // Listeners are registered before the managers are initialized below, so any callback
        // raised during a manager's init already has a receiver.
        GoogleBillingManager.getInstance().setPurchaseListener(new PurchaseListener() {
            @Override
            public void onPurchaseDone(Purchase purchase) {
                // Success reports only the first SKU of the purchase, together with the order id,
                // account id, package name and token.
                PurchaseResultData purchaseResultData = new PurchaseResultData(true,
                        purchase.getOrderId(),
                        purchase.getAccountIdentifiers().getObfuscatedAccountId(),
                        purchase.getPackageName(),
                        purchase.getSkus().get(0),
                        purchase.getPurchaseToken());
                BridgeMessage message = new BridgeMessage("PurchaseResult", purchaseResultData);
                sendMessage(message);
            }

            @Override
            public void onPurchaseFail() {
                // Failure sends a PurchaseResult built from the success flag alone, with no
                // purchase details.
                PurchaseResultData purchaseResultData = new PurchaseResultData(false);
                BridgeMessage message = new BridgeMessage("PurchaseResult", purchaseResultData);
                sendMessage(message);
            }
        });
        FacebookManager.getInstance().setFacebookListener(new FacebookListener() {
            @Override
            public void onLoginSuccess(FacebookLoginData facebookLoginData) {
                BridgeMessage message = new BridgeMessage("FacebookLoginResult", facebookLoginData);
                sendMessage(message);
            }

            @Override
            public void onLoginFail() {
                // A failed login still sends FacebookLoginResult, using data that carries only the
                // false flag.
                FacebookLoginData facebookLoginData = new FacebookLoginData(false);
                BridgeMessage message = new BridgeMessage("FacebookLoginResult", facebookLoginData);
                sendMessage(message);
            }
        });
        AdManager.getInstance().setAdListener(new AdListener() {
            @Override
            public void onReward() {
                // Fired by AdManager when a rewarded ad grants its reward.
                BridgeMessage message = new BridgeMessage("RewardedAdsReward", true);
                sendMessage(message);
            }
        });
        GoogleBillingManager.getInstance().init(activity);
        FacebookManager.getInstance().init(activity);
        FirebaseManager.getInstance().init(activity);
        KochavaManager.getInstance().init(activity);
        AdManager.getInstance().init(activity);
        InstallRefererManager.getInstance().init(activity);
    }

    public void onAdShow(AdType adType, String adUnit, double valueUsd, AdValuePrecisionType precisionType) {
        // Impressions that occur before gameReady are dropped, not stored for later like the deep
        // link values.
        if (!getInstance().isGameReady) {
            return;
        }
        AdShowNotifyData adShowNotifyData = new AdShowNotifyData(adType, adUnit, valueUsd, precisionType);
        BridgeMessage message = new BridgeMessage("AdShowNotify",
                adShowNotifyData);
        getInstance().sendMessage(message);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request codes other than NOTIFICATION_REQUEST_CODE are ignored.
        switch (requestCode) {
            case NOTIFICATION_REQUEST_CODE:
                // An empty grantResults array, as when the dialog is dismissed, counts as not
                // granted.
                boolean isPermissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                Log.v(LOG_TAG_NAME, "requestNotificationPermission result from listener " + isPermissionGranted);
                BridgeMessage message = new BridgeMessage("NotificationResult", isPermissionGranted);
                getInstance().sendMessage(message);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The activity result is passed to the Facebook callback manager only once that manager
        // exists.
        if (FacebookManager.getInstance().callbackManager != null) {
            FacebookManager.getInstance().callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void logMessage(String tag, String message) {
        // Wraps the tag and text so native log lines reach the game as LogMessage through the same
        // sender.
        LogMessage logMessage = new LogMessage(tag, message);
        BridgeMessage bridgeMessage = new BridgeMessage("LogMessage", logMessage);
        sendMessage(bridgeMessage);
    }
    // sdk default function section END
}
