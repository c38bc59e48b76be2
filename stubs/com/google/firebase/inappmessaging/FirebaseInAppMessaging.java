// Stands in for Firebase In-App Messaging, a server that can't be had: logs each triggered event.
package com.google.firebase.inappmessaging;

import android.util.Log;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging instance = new FirebaseInAppMessaging();

    public static FirebaseInAppMessaging getInstance() {
        return instance;
    }

    public void triggerEvent(String eventName) {
        Log.i("FirebaseInAppMessaging", "trigger " + eventName);
    }
}
