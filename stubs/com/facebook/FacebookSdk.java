// Stands in for Facebook's FacebookSdk settings, a sign-in service: a plain stand-in that logs them.
package com.facebook;

import android.util.Log;

public final class FacebookSdk {
    private static final String TAG = "FacebookSdk";

    public static void setAutoInitEnabled(boolean enabled) {
        Log.i(TAG, "auto init enabled " + enabled);
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        Log.i(TAG, "auto log app events enabled " + enabled);
    }
}
