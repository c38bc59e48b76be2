// Stands in for Kochava's InstallAttributionApi: whether the install is attributed, and its raw data.
package com.kochava.tracker.attribution;

import org.json.JSONObject;

public class InstallAttributionApi {
    private final JSONObject raw;

    public InstallAttributionApi(JSONObject raw) {
        this.raw = raw;
    }

    public boolean isAttributed() {
        return raw != null;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
