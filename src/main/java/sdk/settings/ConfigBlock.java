package sdk.settings;

import androidx.annotation.NonNull;
import app.json.wrapper.JsonObjectAccessor;

/**
 * A configuration block that can be transformed to JSON.
 */
public interface ConfigBlock {

    /**
     * Transforms the configuration block to a JSON format.
     *
     * @return the JSON representation
     */
    @NonNull
    JsonObjectAccessor toJson();
}
