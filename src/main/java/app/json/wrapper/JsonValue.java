package app.json.wrapper;

/**
 * <p>
 * A single JSON value of any supported type, with conversions and string representation.
 */
public interface JsonValue 
{
	JsonValueType getType();
	boolean isValid();
	boolean isNull();
	
	String asString();
	JsonObjectAccessor asObject();
	JsonArrayAccessor asArray();
	
	Object getRaw();
	String toString();
}
