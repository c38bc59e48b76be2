package co.braberio.sdk;

import android.os.Bundle;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class EventManager {

    private static EventManager mInstance = null;

    final String LOG_TAG_NAME = getClass().getSimpleName();

    public static EventManager getInstance() {
        if( mInstance == null ){
            mInstance = new EventManager();
        }
        return mInstance;
    }

    public void logEvent(String eventKey, String eventDataJson) {
        Bundle params = toBundle(eventDataJson);
        FirebaseManager.getInstance().logEvent(eventKey, params);
        KochavaManager.getInstance().logEvent(eventKey, params);
    }

    public void setUserId(String userId) {
        FirebaseManager.getInstance().setUserId(userId);
        KochavaManager.getInstance().setUserId(userId);
    }

    public void setUserProperty(String propertyKey, String propertyValue) {
        FirebaseManager.getInstance().setUserProperty(propertyKey, propertyValue);
        KochavaManager.getInstance().setUserProperty(propertyKey, propertyValue);
    }

    // the JSON object's fields as parameters; an empty or bad JSON gives none
    private Bundle toBundle(String eventDataJson) {
        Bundle params = new Bundle();
        if (eventDataJson == null || eventDataJson.isEmpty())
            return params;
        try {
            JSONObject json = new JSONObject(eventDataJson);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = json.get(key);
                if (value instanceof Integer || value instanceof Long) {
                    params.putLong(key, ((Number) value).longValue());
                } else if (value instanceof Number) {
                    params.putDouble(key, ((Number) value).doubleValue());
                } else if (value instanceof Boolean) {
                    params.putBoolean(key, (Boolean) value);
                } else {
                    params.putString(key, value.toString());
                }
            }
        } catch (JSONException e) {
            Log.w(LOG_TAG_NAME, "logEvent: not a JSON object, sent without parameters: " + eventDataJson);
        }
        return params;
    }
}
