// Stands in for Firebase Analytics, a server that can't be had: keeps the user id and user properties it is
// given and logs each event with them, while collection is on.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private final String appId;
    private final Map<String, String> userProperties = new TreeMap<>();
    private boolean collectionEnabled;
    private String userId;

    private FirebaseAnalytics(Context context) {
        appId = context.getPackageName();
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null)
            instance = new FirebaseAnalytics(context);
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (!collectionEnabled)
            return;
        Log.i(TAG, appId + " event " + name + " " + params + " user " + userId + " " + userProperties);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        Log.i(TAG, appId + " collection enabled " + enabled);
    }

    public void setUserId(String id) {
        userId = id;
        Log.i(TAG, appId + " user id " + id);
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
        Log.i(TAG, appId + " user property " + name + " " + value);
    }
}
