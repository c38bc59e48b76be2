// Stands in for Kochava's InstallAttributionApi (obfuscated r9.b_2): whether the install is attributed, and its raw data.
package r9;

import org.json.JSONObject;

public class b_2 {
    private final JSONObject raw;

    public b_2(JSONObject raw) {
        this.raw = raw;
    }

    public boolean c() {
        return raw != null;
    }

    public JSONObject a() {
        return raw;
    }
}
