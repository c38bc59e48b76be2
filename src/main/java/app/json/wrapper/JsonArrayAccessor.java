package app.json.wrapper;

public interface JsonArrayAccessor 
{
	int length();
	
	/** Get string at specified index. */
	String getString(int index, String defaultValue);
	
	/** Get integer at specified index. */
	Integer getInteger(int index, Integer defaultValue);
	
	/** Get double at specified index. */
	Double getDouble(int index, Double defaultValue);
	
	/** Get JSON object at specified index. */
	JsonObjectAccessor getObject(int index, boolean createIfMissing);
	
	/** Add string to array. */
	boolean putString(String val, boolean duplicates);
	
	/** Add JSON object to array. */
	boolean putObject(JsonObjectAccessor jso, boolean duplicates);
	
	/** Get underlying Array. */
	org.json.JSONArray getArray();
	
	/** Contents of array are indented by 2 spaces. <br> Returns "[]" if formatting fails. */
	String toPrettyString();
}
