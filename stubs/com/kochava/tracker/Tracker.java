// Stands in for Kochava's Tracker, an attribution service: a plain stand-in. It starts with the app GUID,
// keeps identity links, and answers "not attributed" unless a test's own call gives it an attribution.
package com.kochava.tracker;

import android.content.Context;
import android.util.Log;

import com.kochava.tracker.attribution.InstallAttributionApi;
import com.kochava.tracker.attribution.RetrievedInstallAttributionListener;
import com.kochava.tracker.log.LogLevel;

import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class Tracker {
    private static final String TAG = "Kochava";
    private static final Tracker instance = new Tracker();
    private static JSONObject installAttribution;

    private final Map<String, String> identityLinks = new TreeMap<>();
    private LogLevel logLevel;
    private String deviceId;

    public static Tracker getInstance() {
        return instance;
    }

    public static void setInstallAttribution(JSONObject attribution) {
        installAttribution = attribution;
    }

    public void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public void startWithAppGuid(Context context, String appGuid) {
        deviceId = "KA" + UUID.randomUUID().toString().replace("-", "");
        Log.i(TAG, "started " + appGuid + " for " + context.getPackageName() + ", log level " + logLevel);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void retrieveInstallAttribution(RetrievedInstallAttributionListener listener) {
        listener.onRetrievedInstallAttribution(new InstallAttributionApi(installAttribution));
    }

    public void registerIdentityLink(String name, String value) {
        identityLinks.put(name, value);
        Log.i(TAG, "identity link " + identityLinks);
    }
}
