package co.braberio.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Vibrator;
import android.widget.Toast;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class DeviceTest extends BridgeTest {

    private Intent nextStartedActivity() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareStartsAChooserForPlainText() {
        SdkBridge.share("My score", "/img/score.png", "I reached level 3");
        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("My score", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I reached level 3\n\n/img/score.png", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void notificationsAlreadyOnAreNotRequested() {
        messages.clear();
        SdkBridge.requestNotificationPermission();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(List.of("{\"name\":\"NotificationResult\",\"data\":true}"), messages);
    }

    @Test
    public void notificationsOffAreRequestedAndTheAnswerReported() {
        shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        messages.clear();

        assertFalse(SdkBridge.isNotificationPermissionGranted());
        SdkBridge.requestNotificationPermission();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(SdkBridge.NOTIFICATION_REQUEST_CODE, request.requestCode);
        assertTrue(messages.isEmpty());

        SdkBridge.getInstance().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("{\"name\":\"NotificationResult\",\"data\":false}"), messages);
    }

    @Test
    public void inAppReviewIsAskedForAndLaunched() {
        SdkBridge.inAppReview();
        assertTrue(logsOf("ReviewManager").contains("review flow launched for co.braberio.sdk"));
        assertTrue(logsOf("SdkBridge").contains("inAppReview launch successful"));
    }

    @Test
    public void vibrateRunsTheVibratorForTheTime() {
        SdkBridge.vibrate(250);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(250, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void appVersionIsTheManifestVersionName() {
        assertEquals("1.0", SdkBridge.getAppVersion());
    }

    @Test
    public void urlsAndStorePagesAreViewed() {
        SdkBridge.openUrl("https://braberio.co/news");
        Intent view = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://braberio.co/news", view.getDataString());

        SdkBridge.openStoreApp("co.braberio.other");
        Intent store = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=co.braberio.other", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void toastIsShownShort() {
        SdkBridge.toast("Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
