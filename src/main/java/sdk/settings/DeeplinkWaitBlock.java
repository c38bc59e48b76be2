package sdk.settings;

import androidx.annotation.NonNull;
import app.json.wrapper.JsonObjectAccessor;

/**
 * A definition for the install deeplink wait options.
 */
@SuppressWarnings("unused")
public interface DeeplinkWaitBlock {

    /**
     * Transforms the configuration to a JSON format.
     *
     * @return the JSON representation
     */
    @NonNull
    JsonObjectAccessor toJson();

    /**
     * Returns the amount of time to wait in milliseconds for an install deeplink.
     *
     * @return the deeplink wait duration
     */
    long getInstallDeeplinkWaitMillis();

    /**
     * Returns whether or not clicks will kill the install deeplink wait.
     *
     * @return {@code true} if the SDK should stop waiting for a deeplink when a click occurs, {@code false} otherwise
     */
    boolean isInstallDeeplinkClicksKill();
}
