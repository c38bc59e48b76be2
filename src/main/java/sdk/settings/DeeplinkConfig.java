package sdk.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.json.wrapper.JsonObjectAccessor;
import app.json.wrapper.WrappedJsonObject;

/**
 * An {@link ConfigBlock} implementation for deeplink attribute configurations.
 */
@SuppressWarnings("unused")
public final class DeeplinkConfig implements ConfigBlock {

    /** The detail field key. */
    private static final String detail_key = "detail";
    /** The match field key. */
    private static final String match_key = "match";
    /** The deeplink field key. */
    private static final String deeplink_key = "deeplink";

    /** The detail message as an optional string. */
    @Nullable
    private final String detail;

    /** The optional JSON blob of deeplink attribute configurations. */
    @Nullable
    private final JsonObjectAccessor deeplink;

    /** Whether or not the deeplinks should be matched, defaults to {@code false}. */
    private final boolean match;

    /**
     * Constructs a new config block.
     *
     * @param match whether or not the deeplinks should be matched
     * @param detail the detail message as an optional string
     * @param json the JSON blob of deeplink attribute configurations
     */
    private DeeplinkConfig(boolean match, @Nullable String detail, @Nullable JsonObjectAccessor json) {
        this.match = match;
        this.detail = detail;
        this.deeplink = json;
    }

    /**
     * Constructs a new deeplink config block from the provided {@link JsonObjectAccessor} input.
     *
     * @param json the input
     * @return a new deeplink config block
     */
    @NonNull
    public static ConfigBlock fromJson(@NonNull JsonObjectAccessor json) {
        final boolean match = json.getBoolean(match_key, false);
        final String detail = json.getString(detail_key, null);
        final JsonObjectAccessor deeplink = json.getJsonObject(deeplink_key, false);

        return new DeeplinkConfig(match, detail, deeplink);
    }

    @Override
    @NonNull
    public JsonObjectAccessor toJson() {
        final JsonObjectAccessor json = WrappedJsonObject.create();
        json.putBoolean(match_key, match);

        if (detail != null) {
            json.putString(detail_key, detail);
        }
        if (deeplink != null) {
            json.putObject(deeplink_key, deeplink);
        }
        return json;
    }
}
