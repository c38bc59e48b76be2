/*
 * Wraps one JSON value in an immutable holder whose kind is recomputed from the held object by
 * JsonValueType.of on every query. Values come in through the typed factories, through wrap, which
 * maps null to the org.json null marker and unknown kinds to a private sentinel, or through parse,
 * which tries an object, then an array, then keeps the text as a string. Equality and hashing both
 * go through the computed type, so values of different kinds never compare equal.
 */
package app.json.wrapper;

import app.json.util.JsonUtil;

/**
 * Concrete JSON value holding a String, number, Boolean, JSON object, JSON array or the JSON null marker.
 */
final public class JsonValueImpl implements JsonValue
{
	/**
	 * Shared org.json null marker, recognised by identity in JsonValueType.of; ofNull and wrap
	 * both store this same object.
	 */
	public static final Object jsonNull = org.json.JSONObject.NULL;
	/**
	 * Identity-only sentinel for values of no known kind; toString and hashCode use the text
	 * "invalid" in place of its own text.
	 */
	public static final Object invalidMarker = new Object();

	private final Object value;
	
	private JsonValueImpl(Object val)  
	{
		// Java null is refused here; callers wanting JSON null go through ofNull or wrap.
		if(val==null) throw new IllegalArgumentException("Argument cannot be null");
		value=val;
	}
	

	public static JsonValue ofBoolean(boolean b) { return new JsonValueImpl(b); }
	public static JsonValue ofDouble(double d) { return new JsonValueImpl(d); }
	public static JsonValue ofInt(int i) { return new JsonValueImpl(i); }
	public static JsonValue ofArray(JsonArrayAccessor jsa) { return new JsonValueImpl(jsa); }
	public static JsonValue ofObject(JsonObjectAccessor jso) { return new JsonValueImpl(jso); }
	public static JsonValue ofLong(long l) { return new JsonValueImpl(l); }
	public static JsonValue ofNull() { return new JsonValueImpl(jsonNull); }
	public static JsonValue ofString(String str) { return new JsonValueImpl(str); }
	
	public static JsonValue wrap(Object val)
	{
		JsonValueType type = JsonValueType.of(val);
		if(val==null || type==JsonValueType.Null) return new JsonValueImpl(jsonNull);
		if(type==JsonValueType.Invalid) return new JsonValueImpl(invalidMarker);
		else return new JsonValueImpl(val);
	}
	public static JsonValue parse(String src)
	{
		// Passing false makes each parse return null on failure instead of an empty container,
		// which drives the fallthrough: "[1,2]" fails as an object and succeeds as an array, while
		// "hello" fails both and is kept as the string itself.
		JsonObjectAccessor j = WrappedJsonObject.parse(src, false);
		if(j!=null) return JsonValueImpl.ofObject(j);
		else
		{
			JsonArrayAccessor a = WrappedJsonArray.parse(src, false);
			if(a!=null) return JsonValueImpl.ofArray(a);
			else return JsonValueImpl.ofString(src);
		}
	} 
	
	@Override
	public JsonValueType getType(){ return JsonValueType.of(value); }

	@Override
	public boolean isValid() { return getType()!=JsonValueType.Invalid; }

	@Override
	public String asString() { return JsonUtil.asString(value, String.valueOf(""));  }

	@Override
	public JsonObjectAccessor asObject() { return JsonUtil.asObject(value, true); }

	@Override
	public boolean isNull() { return getType()==JsonValueType.Null; }

	@Override
	public Object getRaw() { return value; }

	@Override
	public JsonArrayAccessor asArray() { return JsonUtil.asArray(value, true);	}

	
	@Override
	public int hashCode()
	{
		JsonValueType type = this.getType();
		// The type name is appended so values with the same text but different kinds, such as Int
		// 5 and Long 5 ("5Int" versus "5Long"), get different fingerprints.
		String fingerPrint = ((type==JsonValueType.Invalid)? "invalid" : value.toString()) + type;
		return fingerPrint.hashCode();
	}
	
	
	@Override
	public boolean equals(Object obj)
	{
		if(this==obj) return true;
		// Exact class match, so only another JsonValueImpl can be equal.
		if(obj==null || obj.getClass() != JsonValueImpl.class) return false;
		
		JsonValueImpl other = (JsonValueImpl)obj;
		JsonValueType myType = this.getType();
		
		// Kinds must match first, so an Int and a Long holding the same number are unequal.
		if(myType!=other.getType()) return false;
		if(myType==JsonValueType.Invalid || myType==JsonValueType.Null) return true; // invalid and null types are always equal.
		
		return JsonUtil.areEqual(this.value, other.value);
	}
	
	
	@Override
	public String toString()
	{
		return (getType()==JsonValueType.Invalid)? "invalid" : value.toString();
	}
}
