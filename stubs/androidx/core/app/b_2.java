// Stands in for AndroidX core's ActivityCompat (obfuscated b_2): hands on to the Android framework.
package androidx.core.app;

import android.app.Activity;

public final class b_2 {
    public static void o(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
