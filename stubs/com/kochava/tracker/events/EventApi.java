// Stands in for a Kochava event (EventApi): its type and data, logged when sent.
package com.kochava.tracker.events;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class EventApi {
    private final EventType type;
    private final Map<String, Object> data = new TreeMap<>();

    EventApi(EventType type) {
        this.type = type;
    }

    private EventApi put(String key, Object value) {
        data.put(key, value);
        return this;
    }

    public EventApi setUri(String uri) {
        return put("uri", uri);
    }

    public EventApi setPrice(double price) {
        return put("price", price);
    }

    public EventApi setName(String name) {
        return put("name", name);
    }

    public EventApi setCurrency(String currency) {
        return put("currency", currency);
    }

    public EventApi setGooglePlayReceipt(String receiptData, String receiptDataSignature) {
        put("receipt", receiptData);
        return put("receipt_signature", receiptDataSignature);
    }

    public void send() {
        Log.i("Kochava", "event " + type + " " + data);
    }
}
