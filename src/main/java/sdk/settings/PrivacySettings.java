package sdk.settings;

import androidx.annotation.NonNull;
import app.json.wrapper.JsonArrayAccessor;
import app.json.wrapper.JsonObjectAccessor;
import app.json.wrapper.WrappedJsonArray;
import app.json.wrapper.WrappedJsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import profiles.Profile;
import profiles.ProfileParser;
import utils.ConfigUtils;

/**
 * An {@link PrivacyBlock} implementation for privacy-related configurations.
 */
@SuppressWarnings("unused")
public final class PrivacySettings implements PrivacyBlock {

    /** The field key for the allowed custom user identifiers, default is an empty array. */
    @NonNull
    private static final String allowCustomIds_key = "allow_custom_ids";

    /** The field key for the denied datapoints, default is an empty array. */
    @NonNull
    private static final String denyDatapoints_key = "deny_datapoints";

    /** The field key for the denied event names, default is an empty array. */
    @NonNull
    private static final String denyEventNames_key = "deny_event_names";

    /** The field key for the allowed event names only list, default is an empty array. */
    @NonNull
    private static final String allowEventNames_key = "allow_event_names";

    /** The field key of the allowed event names only list enabled, default is {@code false}. */
    @NonNull
    private static final String allowEventNamesEnabled_key = "allow_event_names_enabled";

    /** The field key for the denied identity link, default is an empty array. */
    @NonNull
    private static final String denyIdentityLinks_key = "deny_identity_links";

    /** The field key for profiles, default is an empty array. */
    @NonNull
    private static final String profiles_key = "profiles";

    /** The field key for the top-level intelligent consent object. */
    @NonNull
    private static final String intelligentConsent_key = "intelligent_consent";
    
    /** The array of accepted custom user identifiers. */
    @NonNull
    private final String[] allowCustomIds;

    /** The array of denied datapoint identifiers. */
    @NonNull
    private final String[] denyDatapoints;

    /** The array of denied event names. */
    @NonNull
    private final String[] denyEventNames;

    /** The array of allowed event names. */
    @NonNull
    private final String[] allowEventNames;

    /** Whether or not allow event names is enabled. */
    private final boolean allowEventNamesEnabled;

    /** The array of denied identity links. */
    @NonNull
    private final String[] denyIdentityLinks;

    /** The intelligent consent object. */
    @NonNull
    private final IntelligentConsent intelligentConsent;

    /** The profiles array. */
    @NonNull
    private final Profile[] profiles;

    /**
     * Constructs a new configuration with the
     * default settings.
     */
    private PrivacySettings() {
        // Every list starts empty and the allow-list flag starts false, which is the same value
        // fromJson uses when that flag is missing.
        this.profiles = new Profile[0];
        this.allowCustomIds = new String[0];
        this.denyDatapoints = new String[0];
        this.denyEventNames = new String[0];
        this.allowEventNames = new String[0];
        this.allowEventNamesEnabled = false;
        this.denyIdentityLinks = new String[0];
        this.intelligentConsent = IntelligentConsentSettings.defaults();
    }

    /**
     * Constructs a new configuration with the provided settings.
     *
     * @param profiles array of profiles
     * @param allowCustomIds an array of accepted custom user identifiers
     * @param denyDatapoints an array of denied datapoint identifiers
     * @param denyEventNames an array of denied event names
     * @param allowEventNames an array of allowed event names
     * @param allowEventNamesEnabled whether or not allow event names is enabled
     * @param denyIdentityLinks an array of denied identity links
     * @param intelligentConsent the intelligent consent object
     */
    private PrivacySettings(@NonNull Profile[] profiles, @NonNull String[] allowCustomIds, @NonNull String[] denyDatapoints, @NonNull String[] denyEventNames, @NonNull String[] allowEventNames, boolean allowEventNamesEnabled, @NonNull String[] denyIdentityLinks, @NonNull IntelligentConsent intelligentConsent) {
        // The arrays are stored as given, not copied. The list getters hand out copies instead, so
        // callers never get the stored arrays.
        this.profiles = profiles;
        this.allowCustomIds = allowCustomIds;
        this.denyDatapoints = denyDatapoints;
        this.denyEventNames = denyEventNames;
        this.allowEventNames = allowEventNames;
        this.allowEventNamesEnabled = allowEventNamesEnabled;
        this.denyIdentityLinks = denyIdentityLinks;
        this.intelligentConsent = intelligentConsent;
    }

    /**
     * Converts the profiles array into a JSON representation.
     *
     * @param profiles the given profiles array
     * @return a JSON blob of profiles
     */
    @NonNull
    private static JsonArrayAccessor profilesToJson(@NonNull Profile[] profiles) {
        final JsonArrayAccessor array = WrappedJsonArray.create();
        // Null slots are skipped, so the JSON array can be shorter than the input. For example,
        // three profiles with one null give two entries.
        for (Profile profile : profiles) {
            if (profile != null) {
                // Each profile writes its own JSON, and this method only collects the results in
                // order.
                array.putObject(profile.toJson(), true);
            }
        }
        return array;
    }

    /**
     * Converts the JSON representation of profiles into an array of profiles.
     *
     * @param json the JSON input of the profiles
     * @return an array of profiles
     */
    @NonNull
    private static Profile[] profilesFromJson(@NonNull JsonArrayAccessor json) {
        final List<Profile> list = new ArrayList<>();
        for (int i = 0; i < json.length(); ++i) {
            // An entry that does not come back as an object is dropped. Because of that, an index
            // in the result need not match the same index in the JSON array.
            JsonObjectAccessor optObject = json.getObject(i, false);
            if (optObject != null) {
                Profile profile = ProfileParser.parse(optObject);
                list.add(profile);
            }
        }
        // An empty JSON array, or one with no objects, gives a zero-length array.
        return list.toArray(new Profile[0]);
    }

    /**
     * Constructs a new privacy configuration with the default settings.
     *
     * @return a new privacy configuration
     */
    @NonNull
    public static PrivacyBlock defaults() {
        return new PrivacySettings();
    }

    /**
     * Constructs a new privacy configuration with the provided settings.
     *
     * @param json the configuration settings
     * @return a new privacy configuration
     */
    @NonNull
    public static PrivacyBlock fromJson(@NonNull JsonObjectAccessor json) {

        final Profile[] profiles = profilesFromJson(json.getJsonArray(profiles_key, true));
        final String[] allowCustomIds = ConfigUtils.toStringArray(json.getJsonArray(allowCustomIds_key, true));
        final String[] denyDatapoints = ConfigUtils.toStringArray(json.getJsonArray(denyDatapoints_key, true));
        final String[] denyEventNames = ConfigUtils.toStringArray(json.getJsonArray(denyEventNames_key, true));
        final String[] allowEventNames = ConfigUtils.toStringArray(json.getJsonArray(allowEventNames_key, true));
        // A missing flag reads as false, so the allow-list stays off unless the input turns it on.
        final boolean allowEventNamesEnabled = json.getBoolean(allowEventNamesEnabled_key, false);
        final String[] denyIdentityLinks = ConfigUtils.toStringArray(json.getJsonArray(denyIdentityLinks_key, true));

        // The nested consent object is passed whole to IntelligentConsentSettings. This class
        // reads none of its fields.
        final JsonObjectAccessor optIntelligentConsent = json.getJsonObject(intelligentConsent_key, true);
        final IntelligentConsent intelligentConsent = IntelligentConsentSettings.fromJson(optIntelligentConsent);

        return new PrivacySettings(profiles, allowCustomIds, denyDatapoints, denyEventNames, allowEventNames, allowEventNamesEnabled, denyIdentityLinks, intelligentConsent);
    }

    /**
     * Transforms the configuration to a JSON format.
     *
     * @return the JSON representation
     */
    @Override
    @NonNull
    public JsonObjectAccessor toJson() {
        // This writes the same keys fromJson reads, so the string lists and the allow-list flag
        // survive a fromJson(toJson()) round trip.
        final JsonObjectAccessor json = WrappedJsonObject.create();

        // Profiles are written first under their own key. Null entries are left out by
        // profilesToJson.
        final JsonArrayAccessor jsonProfiles = profilesToJson(profiles);
        json.putArray(profiles_key, jsonProfiles);
        json.putArray(allowCustomIds_key, ConfigUtils.toJsonArray(allowCustomIds));
        json.putArray(denyDatapoints_key, ConfigUtils.toJsonArray(denyDatapoints));
        json.putArray(denyEventNames_key, ConfigUtils.toJsonArray(denyEventNames));
        json.putArray(allowEventNames_key, ConfigUtils.toJsonArray(allowEventNames));
        json.putBoolean(allowEventNamesEnabled_key, allowEventNamesEnabled);
        json.putArray(denyIdentityLinks_key, ConfigUtils.toJsonArray(denyIdentityLinks));

        // Consent is nested as an object under its own key, the same way fromJson reads it.
        json.putObject(intelligentConsent_key, intelligentConsent.toJson());

        return json;
    }

    /**
     * Returns the intelligent consent object.
     *
     * @return the intelligent consent object
     */
    @Override
    @NonNull
    public IntelligentConsent getIntelligentConsent() {
        return intelligentConsent;
    }

    /**
     * Returns the array of profiles.
     *
     * @return the profiles array
     */
    @Override
    @NonNull
    public List<Profile> getProfiles() {
        // Each call returns a fresh list, so a caller that adds or removes items never changes
        // this configuration. The Profile objects inside are the stored ones, not copies. The
        // other list getters copy in the same way.
        return new ArrayList<>(Arrays.asList(profiles));
    }

    /**
     * Returns the array of denied identity links.
     *
     * @return the denied identity links array
     */
    @Override
    @NonNull
    public List<String> getDenyIdentityLinks() {
        return new ArrayList<>(Arrays.asList(denyIdentityLinks));
    }

    /**
     * Returns whether or not allow event names is enabled.
     *
     * @return whether allow event names is enabled
     */
    @Override
    public boolean isAllowEventNamesEnabled() {
        return allowEventNamesEnabled;
    }

    /**
     * Returns the array of allowed event names.
     *
     * @return the allowed event names array
     */
    @Override
    @NonNull
    public List<String> getAllowEventNames() {
        return new ArrayList<>(Arrays.asList(allowEventNames));
    }

    /**
     * Returns the array of accepted custom Users identifiers.
     *
     * @return the custom Users identifiers
     */
    @Override
    @NonNull
    public List<String> getAllowCustomIds() {
        return new ArrayList<>(Arrays.asList(allowCustomIds));
    }

    /**
     * Returns the array of denied datapoint identifiers.
     *
     * @return the denied datapoint identifiers
     */
    @Override
    @NonNull
    public List<String> getDenyDatapoints() {
        return new ArrayList<>(Arrays.asList(denyDatapoints));
    }

    /**
     * Returns the array of denies event names.
     *
     * @return the denied event names
     */
    @Override
    @NonNull
    public List<String> getDenyEventNames() {
        return new ArrayList<>(Arrays.asList(denyEventNames));
    }
}
