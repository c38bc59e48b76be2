// Stands in for Kochava's Tracker, an attribution service: a plain stand-in. It starts with the app GUID,
// keeps identity links, and answers "not attributed" unless a test's own call gives it an attribution.
package com.kochava.tracker;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import ba.a_2;
import r9.b_2;
import r9.c_2;

public class Tracker {
    private static final String TAG = "Kochava";
    private static final Tracker instance = new Tracker();
    private static JSONObject installAttribution;

    private final Map<String, String> identityLinks = new TreeMap<>();
    private a_2 logLevel;
    private String deviceId;

    public static Tracker getInstance() {
        return instance;
    }

    public static void setInstallAttribution(JSONObject attribution) {
        installAttribution = attribution;
    }

    public void e(a_2 level) {
        logLevel = level;
    }

    public void d(Context context, String appGuid) {
        deviceId = "KA" + UUID.randomUUID().toString().replace("-", "");
        Log.i(TAG, "started " + appGuid + " for " + context.getPackageName() + ", log level " + logLevel);
    }

    public String a() {
        return deviceId;
    }

    public void c(c_2 listener) {
        listener.a(new b_2(installAttribution));
    }

    public void b(String name, String value) {
        identityLinks.put(name, value);
        Log.i(TAG, "identity link " + identityLinks);
    }
}
