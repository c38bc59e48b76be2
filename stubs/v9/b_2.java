// Stands in for a Kochava event (obfuscated v9.b_2): its type and data, logged when sent.
package v9;

import android.util.Log;

import com.kochava.tracker.events.a_2;

import java.util.Map;
import java.util.TreeMap;

public class b_2 {
    private final a_2 type;
    private final Map<String, Object> data = new TreeMap<>();

    b_2(a_2 type) {
        this.type = type;
    }

    private b_2 put(String key, Object value) {
        data.put(key, value);
        return this;
    }

    public b_2 j(String uri) {
        return put("uri", uri);
    }

    public b_2 e(double price) {
        return put("price", price);
    }

    public b_2 i(String name) {
        return put("name", name);
    }

    public b_2 g(String currency) {
        return put("currency", currency);
    }

    public b_2 f(String receiptData, String receiptDataSignature) {
        put("receipt", receiptData);
        return put("receipt_signature", receiptDataSignature);
    }

    public void h() {
        Log.i("Kochava", "event " + type + " " + data);
    }
}
