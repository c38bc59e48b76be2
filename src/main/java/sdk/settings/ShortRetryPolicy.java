package sdk.settings;

import androidx.annotation.NonNull;
import app.json.wrapper.JsonObjectAccessor;
import app.json.wrapper.WrappedJsonObject;
import utils.TimeUtils;

/**
 * An {@link ShortRetryBlock} implementation for configuring the retry behaviour of requests.
 */
@SuppressWarnings("unused")
public final class ShortRetryPolicy implements ShortRetryBlock {

    /** The field key for enabling retries. */
    @NonNull
    private static final String enabled_key = "enabled";

    /** The field key for the number of retries. */
    @NonNull
    private static final String retries_key = "retries";

    /** The field key for the duration to wait between each retry. */
    @NonNull
    private static final String retryWait_key = "retry_wait";

    /** The field key for the timeout of a single request. */
    @NonNull
    private static final String timeout_key = "timeout";

    /** Whether to enable retries, the default is {@code true}. */
    private final boolean enabled;

    /** The number of times to retry, the default is {@code 1}. */
    private final int retries;

    /** The duration to wait between each retry in seconds, the default is {@code 1.0}. */
    private final double retryWait;

    /** The timeout for each request in seconds, the default is {@code 10.0}. */
    private final double timeout;

    /**
     * Constructs a new retry configuration with the default settings.
     */
    private ShortRetryPolicy() {
        this.enabled = true;
        this.retries = 1;
        this.retryWait = 1.0;
        this.timeout = 10.0;
    }

    /**
     * Constructs a new retry configuration with the provided settings.
     *
     * @param enabled whether or not retries are enabled
     * @param retries the amount of retries
     * @param retryWait the duration to wait between each
     * @param timeout the timeout of a single request
     */
    private ShortRetryPolicy(boolean enabled, int retries, double retryWait, double timeout) {
        this.enabled = enabled;
        this.retries = retries;
        this.retryWait = retryWait;
        this.timeout = timeout;
    }

    /**
     * Constructs a new retry configuration with the default settings.
     *
     * @return a new retry configuration
     */
    @NonNull
    public static ShortRetryBlock defaults() {
        return new ShortRetryPolicy();
    }

    /**
     * Constructs a new retry configuration with the provided settings.
     *
     * @param json the input
     * @return a new retry configuration
     */
    @NonNull
    public static ShortRetryBlock fromJson(@NonNull JsonObjectAccessor json) {
        final boolean optEnabled = json.getBoolean(enabled_key, true);
        final int optRetries = json.getInteger(retries_key, 1);

        final double optRetryWait = json.getDouble(retryWait_key, 1.0);
        final double optTimeout = json.getDouble(timeout_key, 10.0);

        return new ShortRetryPolicy(optEnabled, optRetries, optRetryWait, optTimeout);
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

        json.putBoolean(enabled_key, enabled);
        json.putInt(retries_key, retries);
        json.putDouble(retryWait_key, retryWait);
        json.putDouble(timeout_key, timeout);

        return json;
    }

    /**
     * Returns the configured timeout in milliseconds.
     *
     * @return the timeout
     */
    @Override
    public long getTimeoutMillis() {
        return TimeUtils.toMillis(timeout);
    }

    /**
     * Returns the configured number of retries attempts.
     *
     * @return the number of attempts
     */
    @Override
    public int getRetries() {
        return retries;
    }

    /**
     * Returns whether or not retries are enabled.
     *
     * @return whether retries are enabled
     */
    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
