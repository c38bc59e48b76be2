package sdk.settings;

import android.net.Uri;
import androidx.annotation.NonNull;
import app.json.wrapper.JsonObjectAccessor;

/**
 * A definition for the endpoint urls to send requests for API contexts such as
 * install, session, and event.
 */
@SuppressWarnings("unused")
public interface EndpointsBlock {

    /**
     * Transforms the configuration to a JSON format.
     *
     * @return the JSON representation
     */
    @NonNull
    JsonObjectAccessor toJson();

    /**
     * Returns the install url.
     *
     * @return the install url
     */
    @NonNull
    Uri getInstallUrl();

    /**
     * Returns the session-begin url.
     *
     * @return the session-begin url
     */
    @NonNull
    Uri getSessionBeginUrl();

    /**
     * Returns the get-attribution url.
     *
     * @return the get-attribution url
     */
    @NonNull
    Uri getAttributionUrl();

    /**
     * Returns the update url.
     *
     * @return the update url
     */
    @NonNull
    Uri getUpdateUrl();

    /**
     * Returns the event url.
     *
     * @return the event url
     */
    @NonNull
    Uri getEventUrl();

    /**
     * Returns the init url.
     *
     * @return the init url
     */
    @NonNull
    Uri getInitUrl();

    /**
     * Returns the object of distinct event names to urls.
     *
     * @return the object of distinct event names to urls
     */
    @NonNull
    JsonObjectAccessor getEventByName();

    /**
     * Returns the identity-link url.
     *
     * @return the identity-link url
     */
    @NonNull
    Uri getIdentityLinkUrl();

    /**
     * Returns the session-end url.
     *
     * @return the session-end url
     */
    @NonNull
    Uri getSessionEndUrl();

    /**
     * Returns the smartlink url.
     *
     * @return the smartlink url
     */
    @NonNull
    Uri getSmartlinkUrl();

    /**
     * Returns the push remove url.
     *
     * @return the push-remove url
     */
    @NonNull
    Uri getPushTokenRemoveUrl();

    /**
     * Returns the push add url.
     *
     * @return the push add url
     */
    @NonNull
    Uri getPushTokenAddUrl();
}
