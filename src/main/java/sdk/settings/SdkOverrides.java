package sdk.settings;

import androidx.annotation.NonNull;
import app.json.wrapper.JsonObjectAccessor;
import app.json.wrapper.WrappedJsonObject;

/**
 * An {@link OverridesBlock} implementation for SDK options which allows enabling/disabling the SDK,
 * overriding the App ID and Device ID, and configuring the server time.
 */
@SuppressWarnings("unused")
public final class SdkOverrides implements OverridesBlock {

    /** The field key for whether the SDK should be disabled. */
    @NonNull
    private static final String sdk_disabled_key = "sdk_disabled";

    /** The field key for the server time. */
    @NonNull
    private static final String serverTime_key = "servertime";

    /** The field key for the App ID override. */
    @NonNull
    private static final String appIdOverride_key = "app_id_override";

    /** The field key for the Device ID override. */
    @NonNull
    private static final String deviceIdOverride_key = "device_id_override";

    /** Whether or not the SDK should be disabled, default is {@code false}. */
    private final boolean sdkDisabled;

    /** The server time, default is {@code 0.0}. */
    private final double serverTime;

    /** The App ID to use, default is empty. */
    @NonNull
    private final String appIdOverride;

    /** The Device ID to use, default is empty. */
    @NonNull
    private final String deviceIdOverride;

    /**
     * Constructs a new configuration with the default settings.
     */
    private SdkOverrides() {
        this.sdkDisabled = false;
        this.serverTime = 0.0;
        this.appIdOverride = "";
        this.deviceIdOverride = "";
    }

    /**
     * Constructs a new configuration with the provided settings.
     *
     * @param sdkDisabled whether or not the SDK should be disabled
     * @param serverTime the given server time
     * @param appIdOverride the given App ID to use
     * @param deviceIdOverride the given Device ID to use
     */
    private SdkOverrides(boolean sdkDisabled, double serverTime, @NonNull String appIdOverride, @NonNull String deviceIdOverride) {
        this.sdkDisabled = sdkDisabled;
        this.serverTime = serverTime;
        this.appIdOverride = appIdOverride;
        this.deviceIdOverride = deviceIdOverride;
    }

    /**
     * Constructs a new SDK options configuration with the default settings.
     *
     * @return a new options configuration
     */
    @NonNull
    public static OverridesBlock defaults() {
        return new SdkOverrides();
    }

    /**
     * Constructs a new SDK options configuration with the provided settings.
     *
     * @param json the input
     * @return a new options configuration
     */
    @NonNull
    public static OverridesBlock fromJson(@NonNull JsonObjectAccessor json) {
        final boolean sdkDisabled = json.getBoolean(sdk_disabled_key, false);

        final double optTimeVal = json.getDouble(serverTime_key, 0.0);

        final String optAppID = json.getString(appIdOverride_key, "");
        final String optDeviceID = json.getString(deviceIdOverride_key, "");

        return new SdkOverrides(sdkDisabled, optTimeVal, optAppID, optDeviceID);
    }

    /**
     * Transforms the configuration to a JSON format.
     *
     * @return the JSON representation
     */
    @Override
    @NonNull
    public JsonObjectAccessor toJson() {
        final JsonObjectAccessor json = WrappedJsonObject.create();

        json.putBoolean(sdk_disabled_key, sdkDisabled);
        json.putDouble(serverTime_key, serverTime);
        json.putString(appIdOverride_key, appIdOverride);
        json.putString(deviceIdOverride_key, deviceIdOverride);

        return json;
    }

    /**
     * Returns whether or not the SDK is disabled.
     *
     * @return whether the SDK is disabled
     */
    @Override
    public boolean isSdkDisabled() {
        return sdkDisabled;
    }

    /**
     * Returns the chosen App ID if overriding the default.
     *
     * @return the overridden App ID
     */
    @Override
    @NonNull
    public String getAppIdOverride() {
        return appIdOverride;
    }

    /**
     * Returns the chosen Device ID if overriding the default.
     *
     * @return the overridden Device ID
     */
    @Override
    @NonNull
    public String getDeviceIdOverride() {
        return deviceIdOverride;
    }
}
