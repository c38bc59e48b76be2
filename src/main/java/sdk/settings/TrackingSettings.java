package sdk.settings;

import androidx.annotation.NonNull;
import app.json.wrapper.JsonArrayAccessor;
import app.json.wrapper.JsonObjectAccessor;
import app.json.wrapper.WrappedJsonArray;
import app.json.wrapper.WrappedJsonObject;
import java.util.ArrayList;
import java.util.List;
import utils.ConfigUtils;
import utils.TimeUtils;

/**
 * An {@link TrackingBlock} implementation for various tracking options within the app,
 * such as the duration to wait before sending tracking requests, and the endpoint urls
 * to send requests for API contexts such as install, session, and event.
 */
@SuppressWarnings("unused")
public final class TrackingSettings implements TrackingBlock {

    /** The field key for the duration to wait before sending tracking requests. */
    @NonNull
    private static final String trackingWait_key = "tracking_wait";

    /** The field key for seconds per request. */
    @NonNull
    private static final String secondsPerRequest_key = "seconds_per_request";

    /** The field key for the tracking api endpoint urls. */
    @NonNull
    private static final String endpointHosts_key = "urls";

    /** The field key for the retry waterfall intervals values. */
    @NonNull
    private static final String retryWaterfall_key = "retry_waterfall";

    /** The duration to wait before sending tracking requests, default is {@code 10.0}. */
    private final double trackingWait;

    /** The seconds delay between each request, default is {@code 0.0}. */
    private final double secondsPerRequest;

    /** The collection of urls to send requests for API contexts. */
    @NonNull
    private final EndpointsBlock endpoints;

    /** The array of retry intervals in seconds. */
    @NonNull
    private final JsonArrayAccessor retryWaterfall;

    /**
     * Constructs a new configuration with the
     * default settings.
     */
    private TrackingSettings() {
        this.trackingWait = 10.0;
        this.secondsPerRequest = 0.0;
        this.endpoints = EndpointUrls.defaults();
        this.retryWaterfall = WrappedJsonArray.create();
    }

    /**
     * Constructs a new configuration with the
     * provided settings.
     *
     * @param trackingWait the duration to wait before sending tracking requests
     * @param secondsPerRequest the seconds delay between each request
     * @param endpoints the endpoint urls to hit for various API contexts
     * @param retryWaterfall the retry waterfall
     */
    private TrackingSettings(double trackingWait, double secondsPerRequest, @NonNull EndpointsBlock endpoints, @NonNull JsonArrayAccessor retryWaterfall) {
        this.trackingWait = trackingWait;
        this.secondsPerRequest = secondsPerRequest;
        this.endpoints = endpoints;
        this.retryWaterfall = retryWaterfall;
    }

    /**
     * Reads the retry wait intervals values into a double array in seconds.
     *
     * @return an array of double intervals
     */
    @NonNull
    private double[] getRetryIntervalsSeconds() {
        final List<Double> intervals = new ArrayList<>();
        for (int i = 0; i < retryWaterfall.length(); ++i) {
            Double optInterval = retryWaterfall.getDouble(i, null);
            // Validate the value before adding it.
            if (optInterval != null) {
                intervals.add(optInterval);
            }
        }
        // If no usable values were found set defaults.
        if (intervals.isEmpty()) {
            return new double[] {
                    7.0,
                    30.0,
                    300.0,
                    1800.0
            };
        }
        else {
            return ConfigUtils.toDoubleArray(intervals);
        }
    }

    /**
     * Constructs a new tracking configuration with the default settings.
     *
     * @return a new tracking configuration
     */
    @NonNull
    public static TrackingBlock defaults() {
        return new TrackingSettings();
    }

    /**
     * Constructs a new tracking configuration with the provided settings.
     *
     * @param json the input
     * @return a new tracking configuration
     */
    @NonNull
    public static TrackingBlock fromJson(@NonNull JsonObjectAccessor json) {

        final double optTrackingWait = json.getDouble(trackingWait_key, 10.0);
        final double optSecondsPerRequest = json.getDouble(secondsPerRequest_key, 0.0);
        final EndpointsBlock endpoints = EndpointUrls.fromJson(json.getJsonObject(endpointHosts_key, true));

        final JsonArrayAccessor array = json.getJsonArray(retryWaterfall_key, true );
        return new TrackingSettings(optTrackingWait, optSecondsPerRequest, endpoints, array);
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

        json.putDouble(trackingWait_key, trackingWait);
        json.putDouble(secondsPerRequest_key, secondsPerRequest);
        json.putObject(endpointHosts_key, endpoints.toJson());
        json.putArray(retryWaterfall_key, retryWaterfall);

        return json;
    }

    /**
     * Returns the configured collection of urls for various API contexts.
     *
     * @return the endpoint urls
     */
    @Override
    @NonNull
    public EndpointsBlock getEndpoints() {
        return endpoints;
    }

    /**
     * Returns the retry wait intervals values as an array in milliseconds.
     *
     * @return the retry wait intervals
     */
    @Override
    @NonNull
    public long[] getRetryIntervalsMillis() {
        final double[] seconds = getRetryIntervalsSeconds();
        final long[] millis = new long[seconds.length];
        for (int i = 0; i < millis.length; ++i) {
            millis[i] = Math.round(seconds[i] * 1000.0);
        }
        return millis;
    }

    /**
     * Returns the amount of time to wait in milliseconds before sending certain tracking requests to the server.
     *
     * @return the times to wait
     */
    @Override
    public long getTrackingWaitMillis() {
        return TimeUtils.toMillis(trackingWait);
    }

    /**
     * Returns the seconds delay between each request in milliseconds, or {@code -1} if negative.
     *
     * @return the times to wait
     */
    @Override
    public long getSecondsPerRequestMillis() {
        if (secondsPerRequest < 0) {
            return -1;
        }
        else {
            return TimeUtils.toMillis(secondsPerRequest);
        }
    }
}
