package sdk.settings;

import androidx.annotation.NonNull;
import app.json.wrapper.JsonObjectAccessor;

/**
 * A definition for various tracking options within the app,
 * such as the duration to wait before sending tracking requests, and the endpoint urls
 * to send requests for API contexts such as install, session, and event.
 */
@SuppressWarnings("unused")
public interface TrackingBlock {

    /**
     * Transforms the configuration to a JSON format.
     *
     * @return the JSON representation
     */
    @NonNull
    JsonObjectAccessor toJson();

    /**
     * Returns the configured collection of urls for various API contexts.
     *
     * @return the endpoint urls
     */
    @NonNull
    EndpointsBlock getEndpoints();

    /** Returns the retry wait intervals values as an array in milliseconds.
     *
     * @return the retry wait intervals
     */
    @NonNull
    long[] getRetryIntervalsMillis();

    /**
     * Returns the amount of time to wait in milliseconds before sending certain tracking requests to the server.
     *
     * @return the times to wait
     */
    long getTrackingWaitMillis();

    /**
     * Returns the seconds delay between each request in milliseconds.
     *
     * @return the times to wait
     */
    long getSecondsPerRequestMillis();
}
