package sdk.settings;

import androidx.annotation.NonNull;
import app.json.wrapper.JsonObjectAccessor;
import app.json.wrapper.WrappedJsonObject;

/**
 * An {@link ResendBlock} implementation for the resend configuration.
 */
@SuppressWarnings("unused")
public final class ResendSettings implements ResendBlock {

    /** The field key for the resend ID. */
    @NonNull
    private static final String resendId_key = "resend_id";

    /** The field key for enabling updates. */
    @NonNull
    private static final String updatesEnabled_key = "updates_enabled";

    /** The assigned resend ID, the default is empty. */
    @NonNull private final String resendId;

    /** Whether updates are enabled, the default is {@code true}. */
    private final boolean updatesEnabled;

    /**
     * Constructs a new resend configuration with the
     * default settings.
     */
    private ResendSettings() {
        this.resendId = "";
        this.updatesEnabled = true;
    }

    /**
     * Constructs a new resend configuration with the
     * provided settings.
     *
     * @param resendId the assigned resend ID
     * @param updatesEnabled whether updates are enabled
     */
    private ResendSettings(@NonNull String resendId, boolean updatesEnabled) {
        this.resendId = resendId;
        this.updatesEnabled = updatesEnabled;
    }

    /**
     * Constructs a new resend configuration with the default settings.
     *
     * @return a new resend configuration
     */
    @NonNull
    public static ResendBlock defaults() {
        return new ResendSettings();
    }

    /**
     * Constructs a new resend configuration with the provided settings.
     *
     * @param json the input
     * @return a new resend configuration
     */
    @NonNull
    public static ResendBlock fromJson(@NonNull JsonObjectAccessor json) {
        final String optResendId = json.getString(resendId_key, "");
        final boolean optUpdatesEnabled = json.getBoolean(updatesEnabled_key, true);

        return new ResendSettings(optResendId, optUpdatesEnabled);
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

        json.putString(resendId_key, resendId);
        json.putBoolean(updatesEnabled_key, updatesEnabled);

        return json;
    }

    /**
     * Returns the assigned resend ID.
     *
     * @return the resend ID
     */
    @Override
    @NonNull
    public String getResendId() {
        return resendId;
    }

    /**
     * Returns whether or not updates are enabled.
     *
     * @return {@code true} if updates are enabled, {@code false} otherwise
     */
    @Override
    public boolean isUpdatesEnabled() {
        return updatesEnabled;
    }
}
