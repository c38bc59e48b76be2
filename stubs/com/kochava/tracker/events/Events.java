// Stands in for Kochava's Events, an attribution service: a plain stand-in that logs each event with the
// default parameters it keeps.
package com.kochava.tracker.events;

import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Events {
    private static final Events instance = new Events();

    private final Map<String, String> defaultParameters = new TreeMap<>();

    public static Events getInstance() {
        return instance;
    }

    public void registerDefaultStringParameter(String name, String value) {
        defaultParameters.put(name, value);
    }

    public void sendWithBundle(String eventName, Bundle data) {
        Log.i("Kochava", "event " + eventName + " " + data + " " + defaultParameters);
    }
}
