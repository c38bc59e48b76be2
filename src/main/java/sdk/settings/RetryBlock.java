package sdk.settings;

import androidx.annotation.NonNull;
import app.json.wrapper.JsonObjectAccessor;

/**
 * A definition for configuring the retry behaviour of requests.
 */
@SuppressWarnings("unused")
public interface RetryBlock {

    /**
     * Transforms the configuration to a JSON format.
     *
     * @return the JSON representation
     */
    @NonNull
    JsonObjectAccessor toJson();

    /**
     * Returns the configured timeout in milliseconds.
     *
     * @return the timeout
     */
    long getTimeoutMillis();

    /**
     * Returns the configured number of retries attempts.
     *
     * @return the number of attempts
     */
    int getRetries();

    /**
     * Returns the configured duration to wait between each attempt in milliseconds.
     *
     * @return the duration to wait
     */
    long getRetryWaitMillis();

    /**
     * Returns whether or not retries are enabled.
     *
     * @return whether retries are enabled
     */
    boolean isEnabled();
}
