package sdk.settings;

import androidx.annotation.NonNull;
import app.json.wrapper.JsonObjectAccessor;
import app.json.wrapper.WrappedJsonObject;
import utils.TimeUtils;

/**
 * An {@link DeeplinkWaitBlock} implementation for the install deeplink wait options.
 */
@SuppressWarnings("unused")
public final class DeeplinkWaitSettings implements DeeplinkWaitBlock {

    /** The field key for the install deeplink wait duration. */
    @NonNull
    private static final String installDeeplinkWait_key = "install_deeplink_wait";

    /** The field key for the install deeplink clicks kill. */
    @NonNull
    private static final String installDeeplinkClicksKill_key = "install_deeplink_clicks_kill";

    /** The wait to receive an install deeplink in seconds, the default is {@code 10.0}. */
    private final double installDeeplinkWait;

    /** The boolean for whether or not clicks will kill the deeplink wait, the default is {@code true}. */
    private final boolean installDeeplinkClicksKill;

    /**
     * Constructs a new configuration with the
     * default settings.
     */
    private DeeplinkWaitSettings() {
        this.installDeeplinkWait = 10.0;
        this.installDeeplinkClicksKill = true;
    }

    /**
     * Constructs a new configuration with the
     * provided settings.
     *
     * @param installDeeplinkWait the wait duration in seconds
     * @param installDeeplinkClicksKill whether or not clicks will kill the deeplink wait
     */
    private DeeplinkWaitSettings(double installDeeplinkWait, boolean installDeeplinkClicksKill) {
        this.installDeeplinkWait = installDeeplinkWait;
        this.installDeeplinkClicksKill = installDeeplinkClicksKill;
    }

    /**
     * Constructs a new configuration with the default settings.
     *
     * @return a new configuration
     */
    @NonNull
    public static DeeplinkWaitBlock defaults() {
        return new DeeplinkWaitSettings();
    }

    /**
     * Constructs a new configuration with the provided settings.
     *
     * @param json the input
     * @return a new configuration
     */
    @NonNull
    public static DeeplinkWaitBlock fromJson(@NonNull JsonObjectAccessor json) {
        final double optWait = json.getDouble(installDeeplinkWait_key, 10.0);
        final boolean optKill = json.getBoolean(installDeeplinkClicksKill_key, true);

        return new DeeplinkWaitSettings(optWait, optKill);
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

        json.putDouble(installDeeplinkWait_key, installDeeplinkWait);
        json.putBoolean(installDeeplinkClicksKill_key, installDeeplinkClicksKill);

        return json;
    }

    /**
     * Returns the amount of time to wait in milliseconds for an install deeplink.
     *
     * @return the deeplink wait duration
     */
    @Override
    public long getInstallDeeplinkWaitMillis() {
        return TimeUtils.toMillis(installDeeplinkWait);
    }

    /**
     * Returns whether or not clicks will kill the install deeplink wait.
     *
     * @return {@code true} if the SDK should stop waiting for a deeplink when a click occurs, {@code false} otherwise
     */
    @Override
    public boolean isInstallDeeplinkClicksKill() {
        return installDeeplinkClicksKill;
    }
}
