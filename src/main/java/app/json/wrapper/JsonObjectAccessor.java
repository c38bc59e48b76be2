package app.json.wrapper;

import java.util.List;

public interface JsonObjectAccessor 
{
	boolean putLong(String name, long value);
	
	/** Get JSON Array from object.	*/
	JsonArrayAccessor getJsonArray(String name, boolean createIfMissing);
	
	/** Get JSON object from this object. */
	JsonObjectAccessor getJsonObject(String name, boolean createIfMissing);
	
	Long getLong(String name, Long defaultValue);

	boolean putBoolean(String name, boolean value);

	boolean putInt(String name, int value);

	boolean putString(String name, String value);
	
	boolean has(String name);
	
	boolean remove(String name);
	
	/** Get String from JSON Object or a default value. */
	String getString(String key, String defaultValue);

	/** Get Integer from JSON Object or a default value. */
	Integer getInteger(String key, Integer defaultValue);
	
	/** Contents are indented by 2 spaces. */
	String toPrettyString();
	
	int length();
	
	/** Get Boolean from JSON object or a default value. */
	Boolean getBoolean(String key, Boolean defaultValue);
	
	boolean putObject(String name, JsonObjectAccessor value);
	
	/** New object with same content */
	JsonObjectAccessor copy();
	
	/** New object with the key-value pairs of 'source' that are missing or different in 'this'. */
	JsonObjectAccessor difference(JsonObjectAccessor source);
	
	JsonValue getJsonValue(String key, boolean createIfMissing);
	
	org.json.JSONObject getRaw();
	
	/** Merges contents of 'source' into 'this' object; existing values are overwritten. */
	void merge(JsonObjectAccessor source);
	
	/** Returns true if it contains field with exactly equal value. */
	boolean valueEquals(String key, Object value);
	
	String toString();
	
	List<String> keys();
	
	JsonValue asValue();
	
	Double getDouble(String fieldName, Double defaultValue);
	
	boolean putDouble(String name, double value);
	
	boolean putArray(String name, JsonArrayAccessor value);

	boolean putJsonValue(String fieldName, JsonValue value);
}
