// Stands in for Facebook's FacebookSdk settings (obfuscated j2.f0_2), a sign-in service: a plain stand-in that logs them.
package j2;

import android.util.Log;

public final class f0_2 {
    private static final String TAG = "FacebookSdk";

    public static void W(boolean enabled) {
        Log.i(TAG, "auto init enabled " + enabled);
    }

    public static void V(boolean enabled) {
        Log.i(TAG, "auto log app events enabled " + enabled);
    }
}
