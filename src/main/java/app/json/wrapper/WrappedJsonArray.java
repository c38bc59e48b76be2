/*
 * Adapts a mutable org.json array to JsonArrayAccessor, guarding each public method with the
 * wrapper's own lock. Reads go through valueAt, which passes the stored element to JsonUtil.wrap
 * and then to a JsonUtil conversion with the caller's default; writes go through addValue, which
 * unwraps before appending and can refuse duplicates by a linear contains scan. Equality walks
 * elements in order, and hashing uses the serialized text.
 */
package app.json.wrapper;

import org.json.JSONArray;

import app.json.util.JsonUtil;

final public class WrappedJsonArray implements JsonArrayAccessor
{
	/**
	 * Backing array; getArray hands out this same instance, so changes made through it appear in
	 * this wrapper.
	 */
	private org.json.JSONArray array;
	private WrappedJsonArray(org.json.JSONArray arr){array=arr;}

	
	/**
	 * opt yields null for an index out of range, and that null is passed on rather than wrapped,
	 * so a missing element reaches callers as null instead of an exception.
	 */
	private Object valueAt(int index) { Object jsv=array.opt(index); return jsv==null?null:JsonUtil.wrap(jsv); }
	/**
	 * With duplicates false the value is compared against every element before appending, so the
	 * append costs O(n); the result is false only when a duplicate blocks it.
	 */
	private boolean addValue(Object v, boolean duplicates){ if(!duplicates && contains(v)) return false; array.put( JsonUtil.unwrap(v) ); return true; }
	
	
	// <editor-fold defaultstate="expanded" desc="STATIC CREATION">
	public static JsonArrayAccessor create(){ return new WrappedJsonArray(new JSONArray()); }
	public static JsonArrayAccessor wrap(JSONArray source) { return new WrappedJsonArray(source); }
	/**
	 * Any parse exception yields either a fresh empty array or null, depending on the flag;
	 * JsonValueImpl.parse relies on the null.
	 */
	public static JsonArrayAccessor parse(String source, boolean createEmptyIfInvalid)
	{
		try
		{
			return new WrappedJsonArray(new JSONArray(source));
		}
		catch(Exception ex)
		{
			return (createEmptyIfInvalid)? new WrappedJsonArray(new JSONArray()) : null;
		}
	}
	// </editor-fold>
	
	
	@Override
	public synchronized boolean equals(Object obj) 
	{
		if(obj==this) return true;
		if(obj==null || obj.getClass()!=WrappedJsonArray.class) return false;
		
		final WrappedJsonArray arr = (WrappedJsonArray) obj;
		if(this.length() != arr.length()) return false;
		if(this.length()==0) return true;
		
		for(int i=0; i<this.length(); i++)
		{
			final Object val = valueAt(i);
			// A null element, meaning the index could not be read, counts as a mismatch.
			if(val==null || !arr.equalsAt(val, i)) return false;
		}return true;
	}
	
	
	public synchronized boolean contains(Object val) 
	{
		for(int i=0; i<length(); i++) 
		{
			Object value = valueAt(i);
			// When the probe is a JsonValue, the stored element is wrapped the same way so both
			// sides are compared as JsonValue objects.
			if(val instanceof JsonValue) value=JsonValueImpl.wrap(value);
			if( JsonUtil.areEqual(val, value) ) return true;
		} return false;
	}
	
	public synchronized boolean equalsAt(Object val, int index) 
	{
		Object value=valueAt(index);
		if(val instanceof JsonValue) value=JsonValueImpl.wrap(value);
		return JsonUtil.areEqual(val, value);
	}

	
	@Override
	public synchronized int hashCode(){ return toString().hashCode(); }
	
	@Override
	public synchronized String toPrettyString()
	{
		try
		{
			// Two-space indent; if serialization throws, the empty array text is returned instead
			// of the exception.
			return array.toString(2);
		}
		catch(Exception ex){ return "[]"; }
	}
	
	
	
	
	
	@Override
	public synchronized int length() { return array.length(); }

	@Override
	public synchronized String getString(int index, String defaultValue) { return JsonUtil.asString( valueAt(index), defaultValue); }
	
	@Override
	public synchronized boolean putObject(JsonObjectAccessor jso, boolean duplicates) { return addValue(jso, duplicates); }
	
	@Override
	public synchronized Integer getInteger(int index, Integer defaultValue) { return JsonUtil.asInteger( valueAt(index), defaultValue ); }
	
	@Override
	public synchronized Double getDouble(int index, Double defaultValue) { return JsonUtil.asDouble( valueAt(index), defaultValue); } 
	
	@Override
	public synchronized JsonObjectAccessor getObject(int index, boolean createIfMissing) { return JsonUtil.asObject( valueAt(index), createIfMissing); }
	
	@Override
	public synchronized boolean putString(String val, boolean duplicates) { return addValue(val, duplicates); }
	
	@Override
	public synchronized org.json.JSONArray getArray()	 { return array;	}
	
	@Override
	public synchronized String toString()
	{
		final String str = array.toString();
		// Falls back to the empty array text when serialization gives null.
		return (str==null)?"[]":str;
	}
}
