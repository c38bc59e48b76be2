package sdk.settings;

import androidx.annotation.NonNull;
import app.json.wrapper.JsonObjectAccessor;

/**
 * A definition for the resend configuration.
 */
@SuppressWarnings("unused")
public interface ResendBlock {

    /**
     * Transforms the configuration to a JSON format.
     *
     * @return the JSON representation
     */
    @NonNull
    JsonObjectAccessor toJson();

    /**
     * Returns the assigned resend ID.
     *
     * @return the resend ID
     */
    @NonNull
    String getResendId();

    /**
     * Returns whether or not updates are enabled.
     *
     * @return {@code true} if updates are enabled, {@code false} otherwise
     */
    boolean isUpdatesEnabled();
}
