package sdk.settings;

import androidx.annotation.NonNull;
import app.json.wrapper.JsonObjectAccessor;
import java.util.List;
import profiles.Profile;

/**
 * A definition for privacy-related configurations.
 */
@SuppressWarnings("unused")
public interface PrivacyBlock {

    /**
     * Transforms the configuration to a JSON format.
     *
     * @return the JSON representation
     */
    @NonNull
    JsonObjectAccessor toJson();

    /**
     * Returns the intelligent consent object.
     *
     * @return the intelligent consent object
     */
    @NonNull
    IntelligentConsent getIntelligentConsent();

    /**
     * Returns the array of profiles.
     *
     * @return the profiles array
     */
    @NonNull
    List<Profile> getProfiles();

    /**
     * Returns the array of denied identity links.
     *
     * @return the denied identity links array
     */
    @NonNull
    List<String> getDenyIdentityLinks();

    /**
     * Returns whether or not allow event names is enabled.
     *
     * @return whether allow event names is enabled
     */
    boolean isAllowEventNamesEnabled();

    /**
     * Returns the array of allowed event names.
     *
     * @return the allowed event names array
     */
    @NonNull
    List<String> getAllowEventNames();

    /**
     * Returns the array of accepted custom Users identifiers.
     *
     * @return the custom Users identifiers
     */
    @NonNull
    List<String> getAllowCustomIds();

    /**
     * Returns the array of denied datapoint identifiers.
     *
     * @return the denied datapoint identifiers
     */
    @NonNull
    List<String> getDenyDatapoints();

    /**
     * Returns the array of denies event names.
     *
     * @return the denied event names
     */
    @NonNull
    List<String> getDenyEventNames();
}
