package sdk.settings;

import androidx.annotation.NonNull;
import app.json.wrapper.JsonObjectAccessor;

/**
 * A definition for SDK options which allows enabling/disabling the SDK,
 * overriding the App ID and Device ID, and configuring the server time.
 */
@SuppressWarnings("unused")
public interface OverridesBlock {

    /**
     * Transforms the configuration to a JSON format.
     *
     * @return the JSON representation
     */
    @NonNull
    JsonObjectAccessor toJson();

    /**
     * Returns whether or not the SDK is disabled.
     *
     * @return whether the SDK is disabled
     */
    boolean isSdkDisabled();

    /**
     * Returns the chosen App ID if overriding the default.
     *
     * @return the overridden App ID
     */
    @NonNull
    String getAppIdOverride();

    /**
     * Returns the chosen Device ID if overriding the default.
     *
     * @return the overridden Device ID
     */
    @NonNull
    String getDeviceIdOverride();
}
