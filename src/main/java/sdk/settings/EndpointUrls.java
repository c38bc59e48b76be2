package sdk.settings;

import android.net.Uri;
import androidx.annotation.NonNull;
import app.json.wrapper.JsonObjectAccessor;
import app.json.wrapper.WrappedJsonObject;
import utils.ConfigUtils;

/**
 * An {@link EndpointsBlock} implementation for the endpoint urls to send requests for API contexts such as
 * install, session, and event.
 */
@SuppressWarnings("unused")
public final class EndpointUrls implements EndpointsBlock {

    /** The field key for the init url. */
    @NonNull
    private static final String init_key = "init";

    /** The field key for the install url. */
    @NonNull
    private static final String install_key = "install";

    /** The field key for the get-attribution url. */
    @NonNull
    private static final String getAttribution_key = "get_attribution";

    /** The field key for the update url. */
    @NonNull
    private static final String update_key = "update";

    /** The field key for the identityLink url. */
    @NonNull
    private static final String identityLink_key = "identityLink";

    /** The field key for the smartlink url. */
    @NonNull
    private static final String smartlink_key = "smartlink";

    /** The field key for push token add. */
    @NonNull
    private static final String pushTokenAdd_key = "push_token_add";

    /** The field key for push token remove. */
    @NonNull
    private static final String pushTokenRemove_key = "push_token_remove";

    /** The field key for the session url. */
    @NonNull
    private static final String session_key = "session";

    /** The field key for the session-begin alternative url. */
    @NonNull
    private static final String sessionBegin_key = "session_begin";

    /** The field key for the session-end alternative url. */
    @NonNull
    private static final String sessionEnd_key = "session_end";

    /** The field key for the event url. */
    @NonNull
    private static final String event_key = "event";

    /** The field key for the event_by_name object. */
    @NonNull
    private static final String eventByName_key = "event_by_name";

    /** The url to send init requests. */
    @NonNull private final Uri init;

    /** The url to send install requests. */
    @NonNull private final Uri install;

    /** The url to send get-attribution requests. */
    @NonNull private final Uri getAttribution;

    /**
     * The url to send update requests.
     */
    @NonNull private final Uri update;

    /** The url to send identity-link requests. */
    @NonNull private final Uri identityLink;

    /** The url to send smartlink requests. */
    @NonNull private final Uri smartlink;

    /** The push add url. */
    @NonNull private final Uri pushTokenAdd;

    /** The push remove url. */
    @NonNull private final Uri pushTokenRemove;

    /** The url to send session requests. */
    @NonNull private final Uri session;

    /** The url to send session-begin requests. */
    @NonNull private final Uri sessionBegin;

    /** The url to send session-end requests. */
    @NonNull private final Uri sessionEnd;

    /** The url to send event requests. */
    @NonNull private final Uri event;

    /** The endpoints for distinct event names urls. */
    @NonNull private final JsonObjectAccessor eventByName;

    /**
     * Constructs a new collection of uris with the
     * default settings.
     */
    private EndpointUrls() {
        this.init = Uri.EMPTY;
        this.install = Uri.EMPTY;
        this.getAttribution = Uri.EMPTY;
        this.update = Uri.EMPTY;
        this.identityLink = Uri.EMPTY;
        this.smartlink = Uri.EMPTY;
        this.pushTokenAdd = Uri.EMPTY;
        this.pushTokenRemove = Uri.EMPTY;
        this.session = Uri.EMPTY;
        this.sessionBegin = Uri.EMPTY;
        this.sessionEnd = Uri.EMPTY;
        this.event = Uri.EMPTY;
        this.eventByName = WrappedJsonObject.create();
    }

    /**
     * Constructs a new collection of uris with the provided parameters.
     *
     * @param init the init url
     * @param install the install url
     * @param getAttribution the get-attribution url
     * @param update the update url
     * @param identityLink the identity-link url
     * @param smartlink the smartlink url
     * @param pushAdd the push add url
     * @param pushRemove the push remove url
     * @param session the session url
     * @param sessionBegin the session-begin url
     * @param sessionEnd the session-end url
     * @param event the event url
     * @param eventByName the events by distinct name url
     */
    private EndpointUrls(@NonNull Uri init, @NonNull Uri install, @NonNull Uri getAttribution, @NonNull Uri update, @NonNull Uri identityLink, @NonNull Uri smartlink, @NonNull Uri pushAdd, @NonNull Uri pushRemove, @NonNull Uri session, @NonNull Uri sessionBegin, @NonNull Uri sessionEnd, @NonNull Uri event, @NonNull JsonObjectAccessor eventByName) {
        this.init = init;
        this.install = install;
        this.getAttribution = getAttribution;
        this.update = update;
        this.identityLink = identityLink;
        this.smartlink = smartlink;
        this.pushTokenAdd = pushAdd;
        this.pushTokenRemove = pushRemove;
        this.session = session;
        this.sessionBegin = sessionBegin;
        this.sessionEnd = sessionEnd;
        this.event = event;
        this.eventByName = eventByName;
    }

    /**
     * Constructs a new collection of urls.
     *
     * @return a new tracking urls collection
     */
    @NonNull
    public static EndpointsBlock defaults() {
        return new EndpointUrls();
    }

    /**
     * Constructs a new collection of urls.
     *
     * @param json the input
     * @return a new tracking urls collection
     */
    @NonNull
    public static EndpointsBlock fromJson(@NonNull JsonObjectAccessor json) {
        final Uri init = ConfigUtils.parseUri(json.getString(init_key, ""), Uri.EMPTY);
        final Uri install = ConfigUtils.parseUri(json.getString(install_key, ""), Uri.EMPTY);
        final Uri getAttribution = ConfigUtils.parseUri(json.getString(getAttribution_key, ""), Uri.EMPTY);
        final Uri update = ConfigUtils.parseUri(json.getString(update_key, ""), Uri.EMPTY);
        final Uri identityLink = ConfigUtils.parseUri(json.getString(identityLink_key, ""), Uri.EMPTY);
        final Uri smartlink = ConfigUtils.parseUri(json.getString(smartlink_key, ""), Uri.EMPTY);
        final Uri pushTokenAdd = ConfigUtils.parseUri(json.getString(pushTokenAdd_key, ""), Uri.EMPTY);
        final Uri pushTokenRemove = ConfigUtils.parseUri(json.getString(pushTokenRemove_key, ""), Uri.EMPTY);
        final Uri session = ConfigUtils.parseUri(json.getString(session_key, ""), Uri.EMPTY);
        final Uri sessionBegin = ConfigUtils.parseUri(json.getString(sessionBegin_key, ""), Uri.EMPTY);
        final Uri sessionEnd = ConfigUtils.parseUri(json.getString(sessionEnd_key, ""), Uri.EMPTY);
        final Uri event = ConfigUtils.parseUri(json.getString(event_key, ""), Uri.EMPTY);
        final JsonObjectAccessor eventByName = json.getJsonObject(eventByName_key, true);

        return new EndpointUrls(init, install, getAttribution, update, identityLink, smartlink, pushTokenAdd, pushTokenRemove, session, sessionBegin, sessionEnd, event, eventByName);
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

        json.putString(init_key, init.toString());
        json.putString(install_key, install.toString());
        json.putString(getAttribution_key, getAttribution.toString());
        json.putString(update_key, update.toString());
        json.putString(identityLink_key, identityLink.toString());
        json.putString(smartlink_key, smartlink.toString());
        json.putString(pushTokenAdd_key, pushTokenAdd.toString());
        json.putString(pushTokenRemove_key, pushTokenRemove.toString());
        json.putString(session_key, session.toString());
        json.putString(sessionBegin_key, sessionBegin.toString());
        json.putString(sessionEnd_key, sessionEnd.toString());
        json.putString(event_key, event.toString());
        json.putObject(eventByName_key, eventByName);

        return json;
    }

    /**
     * Returns the install url.
     *
     * @return the install url
     */
    @Override
    @NonNull
    public Uri getInstallUrl() {
        return install;
    }

    /**
     * Returns the session-begin url, or the session url if none is set.
     *
     * @return the session-begin url
     */
    @Override
    @NonNull
    public Uri getSessionBeginUrl() {
        if (ConfigUtils.hasValue(sessionBegin)) {
            return sessionBegin;
        }
        return session;
    }

    /**
     * Returns the get-attribution url.
     *
     * @return the get-attribution url
     */
    @Override
    @NonNull
    public Uri getAttributionUrl() {
        return getAttribution;
    }

    /**
     * Returns the update url.
     *
     * @return the update url
     */
    @Override
    @NonNull
    public Uri getUpdateUrl() {
        return update;
    }

    /**
     * Returns the event url.
     *
     * @return the event url
     */
    @Override
    @NonNull
    public Uri getEventUrl() {
        return event;
    }

    /**
     * Returns the init url.
     *
     * @return the init url
     */
    @Override
    @NonNull
    public Uri getInitUrl() {
        return init;
    }

    /**
     * Returns the object of distinct event names to urls.
     *
     * @return the object of distinct event names to urls
     */
    @Override
    @NonNull
    public JsonObjectAccessor getEventByName() {
        return eventByName;
    }

    /**
     * Returns the identity-link url.
     *
     * @return the identity-link url
     */
    @Override
    @NonNull
    public Uri getIdentityLinkUrl() {
        return identityLink;
    }

    /**
     * Returns the session-end url, or the session url if none is set.
     *
     * @return the session-end url
     */
    @Override
    @NonNull
    public Uri getSessionEndUrl() {
        if (ConfigUtils.hasValue(sessionEnd)) {
            return sessionEnd;
        }
        return session;
    }

    /**
     * Returns the smartlink url.
     *
     * @return the smartlink url
     */
    @Override
    @NonNull
    public Uri getSmartlinkUrl() {
        return smartlink;
    }

    /**
     * Returns the push remove url.
     *
     * @return the push-remove url
     */
    @Override
    @NonNull
    public Uri getPushTokenRemoveUrl() {
        return pushTokenRemove;
    }

    /**
     * Returns the push add url.
     *
     * @return the push add url
     */
    @Override
    @NonNull
    public Uri getPushTokenAddUrl() {
        return pushTokenAdd;
    }
}
