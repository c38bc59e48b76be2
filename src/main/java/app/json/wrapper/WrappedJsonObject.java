/*
 * Adapts a mutable org.json object to JsonObjectAccessor, serialising each public call on the
 * wrapper's lock. Reads pass the stored value through getUnwrapped, which calls JsonUtil.wrap, and
 * then a JsonUtil converter with the caller's default; writes pass through putUnwrapped, which
 * unwraps the value and turns any org.json failure into a false result. Equality, difference,
 * merge and copy are built from these two helpers plus valueEquals, and another accessor is
 * reached through getRaw so its keys can be walked with the same helpers.
 */
package app.json.wrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.json.util.JsonUtil;

final public class WrappedJsonObject implements JsonObjectAccessor 
{
	private final org.json.JSONObject object;

	private WrappedJsonObject(org.json.JSONObject jso){ object=jso; }

	
	
	/**
	 * Returns null only when opt finds nothing for the key, which callers treat as an absent key.
	 */
	private Object getUnwrapped(String key) 
	{ 
		Object jsv = object.opt(key);
		return (jsv==null)? null : JsonUtil.wrap(jsv); 
	}
	/**
	 * Reports failure as false instead of throwing, for example when org.json rejects the key or
	 * value; an existing value under the same key is replaced.
	 */
	private boolean putUnwrapped(String key, Object value)
	{
		try 
		{
			object.put(key, JsonUtil.unwrap(value));
			return true; 
		}
		catch(Exception ex) { return false; }
	}
	
	
	// <editor-fold defaultstate="expanded" desc="STATIC CREATION">
	public static JsonObjectAccessor create() { return new WrappedJsonObject(new org.json.JSONObject()); }
	public static JsonObjectAccessor wrap(org.json.JSONObject source) { return new WrappedJsonObject(source); }
	
	public static JsonObjectAccessor parseOrEmpty(String source){ return parse(source,true); }
	/**
	 * Parse failure returns an empty object or null per the flag; JsonValueImpl.parse passes false
	 * to detect text that is not an object.
	 */
	public static JsonObjectAccessor parse(String source, boolean createEmptyIfInvalid)
	{
		try{ return new WrappedJsonObject(new org.json.JSONObject(source)); }
		catch(Exception ex){ return (createEmptyIfInvalid)? new WrappedJsonObject(new org.json.JSONObject()) : null; }
	}
	// </editor-fold>
	
	
	@Override
	public synchronized boolean putLong(String key, long value) { return putUnwrapped(key, value); }

	@Override
	public synchronized JsonArrayAccessor getJsonArray(String key, boolean createIfMissing) { return JsonUtil.asArray( getUnwrapped(key), createIfMissing ); }

	@Override
	public synchronized JsonObjectAccessor getJsonObject(String key, boolean createIfMissing) { return JsonUtil.asObject( getUnwrapped(key), createIfMissing ); }

	@Override
	public synchronized Long getLong(String key, Long defaultValue) { return JsonUtil.asLong( getUnwrapped(key), defaultValue ); }

	@Override
	public synchronized boolean putBoolean(String key, boolean value) { return putUnwrapped(key, value); }

	@Override
	public synchronized boolean equals(Object obj)
	{
		if(obj==this) return true;
		if(obj==null || obj.getClass()!=WrappedJsonObject.class) return false;
		
		final WrappedJsonObject other = (WrappedJsonObject) obj;
		// Sizes must match, then each key of this is checked with other.valueEquals; a key whose
		// lookup returns null ends the comparison as unequal.
		if(this.length() != other.length()) return false;
		if(this.length()==0) return true;
		
		Iterator<String> iterator = object.keys();
		while(iterator.hasNext())
		{
			String key = iterator.next();
			Object value = getUnwrapped(key);
			if(value==null || !other.valueEquals(key, value)) return false;
		} return true;
	}

	@Override
	public synchronized boolean putInt(String key, int value) { return putUnwrapped(key, value); }

	@Override
	public synchronized boolean putString(String name, String value) { return putUnwrapped(name, value); }

	@Override
	public synchronized boolean has(String name) { return object.has(name); }

	/**
	 * Hash of the compact serialization, consistent with toString.
	 */
	@Override
	public synchronized int hashCode() { return this.toString().hashCode(); }

	/**
	 * org.json returns the removed value, so the result is true only when the key was present.
	 */
	@Override
	public synchronized boolean remove(String name) { return (object.remove(name)!=null); }

	@Override
	public synchronized String getString(String key, String defaultValue) { return JsonUtil.asString( getUnwrapped(key), defaultValue); }

	@Override
	public synchronized Integer getInteger(String key, Integer defaultValue) { return JsonUtil.asInteger( getUnwrapped(key), defaultValue ); }

	@Override
	public synchronized String toPrettyString() 
	{ 
		// Serialization errors give the empty object text rather than an exception.
		try
		{
			return object.toString(2); //indent by 2 spaces.
		}
		catch(Exception ex){ return "{}"; }
		
	}

	@Override
	public synchronized int length() { return object.length(); }

	@Override
	public synchronized Boolean getBoolean(String key, Boolean defaultValue) { return JsonUtil.asBoolean( getUnwrapped(key), defaultValue );	}

	@Override
	public synchronized boolean putObject(String name, JsonObjectAccessor value) { return putUnwrapped(name, value); }

	@Override
	public synchronized JsonObjectAccessor copy()
	{
		// Deep copy by serialising and reparsing, so nested objects and arrays are not shared with
		// the original; if the text fails to parse the copy is empty.
		return parseOrEmpty(object.toString());
	}
	
	
	@Override
	public synchronized JsonObjectAccessor difference(JsonObjectAccessor other)
	{
		// The result holds only keys of other whose value is missing from this or compares
		// unequal; keys found only in this never appear. For example, with this {a:1,b:2} and
		// other {a:1,b:3,c:4}, if a compares equal, the result is {b:3,c:4}.
		WrappedJsonObject diff = new WrappedJsonObject(new org.json.JSONObject());
		// Re-wrapping the raw org.json object of other lets the loop read it through getUnwrapped.
		WrappedJsonObject source = new WrappedJsonObject( other.getRaw() );

		Iterator<String> iterator = source.object.keys();
		
		// get 'source' keys.
		while(iterator.hasNext()) 
		{
			String p = iterator.next(); 
			Object value=source.getUnwrapped(p);

			// if key doesn't exists in 'this' or their values are different, then add to diff.
			if(value != null && !this.valueEquals(p,value)) diff.putUnwrapped(p,value);
		} return diff;
	}

	@Override
	public synchronized JsonValue getJsonValue(String key, boolean createIfMissing)
	{
		Object val = getUnwrapped(key);
		// A missing key yields a fresh JSON null value when createIfMissing is set, but nothing is
		// stored under the key.
		if(val==null) return (createIfMissing)? JsonValueImpl.ofNull() : null;

		return JsonValueImpl.wrap(val);
	}

	@Override
	public synchronized org.json.JSONObject getRaw()	{ return object; }

	@Override
	public synchronized void merge(JsonObjectAccessor source) 
	{
		// Same re-wrapping as in difference, so the source keys can be read with getUnwrapped.
		WrappedJsonObject src = new WrappedJsonObject( source.getRaw() );
		
		Iterator<String> iterator = src.object.keys();
		
		while(iterator.hasNext()) 
		{
			String p=iterator.next();
			Object value=src.getUnwrapped(p);

			if(value==null) continue; // ignore null values.
			// Overwrites any existing value under the key; keys present only in this are left as
			// they are, so merge never deletes.
			putUnwrapped(p, value);
		}
	}

	@Override
	public synchronized boolean valueEquals(String key, Object val)
	{
		Object value=getUnwrapped(key);
		// A JsonValue probe makes the stored value wrapped as well, so like is compared with like;
		// other probes are compared with the value from getUnwrapped directly.
		if(val instanceof JsonValue) value = JsonValueImpl.wrap(value);		
		return JsonUtil.areEqual(val, value);
	}

	@Override
	public synchronized String toString()
	{
		final String str = object.toString();
		return (str==null)?"{}":str;
	}

	@Override
	public synchronized List<String> keys() 
	{
		// Snapshot list; later changes to the object do not alter it.
		List<String> keys = new ArrayList<>();
		Iterator<String> iterator = object.keys();
		while(iterator.hasNext()) keys.add(iterator.next());
		return keys;
	}


	@Override
	public synchronized JsonValue asValue() { return JsonValueImpl.ofObject(this); }

	@Override
	public synchronized Double getDouble(String key, Double defaultValue) { return JsonUtil.asDouble( getUnwrapped(key), defaultValue ); }

	@Override
	public synchronized boolean putDouble(String name, double value) { return putUnwrapped(name, value); }

	@Override
	public synchronized boolean putArray(String name, JsonArrayAccessor value) { return putUnwrapped(name, value); }

	/**
	 * Stores the raw object held by the JsonValue, so value must not be null.
	 */
	@Override
	public synchronized boolean putJsonValue(String key, JsonValue value) { return putUnwrapped(key, value.getRaw()); }
}
