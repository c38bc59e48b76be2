package co.braberio.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

// A game's activity with a fresh bridge; the bridge's messages are kept in order.
@RunWith(RobolectricTestRunner.class)
public abstract class BridgeTest {
    protected final List<String> messages = new ArrayList<>();
    protected Activity activity;

    @Before
    public void startBridge() throws Exception {
        for (Class<?> singleton : List.of(SdkBridge.class, GoogleBillingManager.class, FacebookManager.class,
                FirebaseManager.class, KochavaManager.class, AdManager.class, EventManager.class,
                InstallRefererManager.class)) {
            Field instance = singleton.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        messages.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkBridge.getInstance().init(activity, messages::add);
    }

    protected static void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String logsOf(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.joining("\n"));
    }
}
