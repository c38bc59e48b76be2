/*
 * Classifies a raw Java object into one of the JSON kinds, first by sentinel identity and then by
 * its exact runtime class.
 */
package app.json.wrapper;

public enum JsonValueType 
{
	Invalid, Null, String, Boolean, Int, Long, Float, Double, JsonObject, JsonArray;
	
	
	// <editor-fold defaultstate="expanded" desc="KNOWN TYPES">
	public static JsonValueType of(Object o)
	{
		// The sentinels are checked by identity before getClass, which would fail on null.
		if(o==null || o==JsonValueImpl.jsonNull) return JsonValueType.Null;
		if(o==JsonValueImpl.invalidMarker) return JsonValueType.Invalid;
	
		// Exact class comparison: subclasses and other number classes such as Short or BigDecimal
		// fall through to Invalid, as does a bare org.json object or array.
		final Class type = o.getClass();
		
		if(type == String.class) return String;
		if(type == boolean.class || type == Boolean.class) return Boolean;
		if(type == int.class || type == Integer.class) return Int;
		if(type == long.class || type == Long.class) return Long;
		if(type == float.class || type == Float.class) return Float;
		if(type == double.class || type == Double.class) return Double;
		
		if(type == JsonObjectAccessor.class || type==WrappedJsonObject.class) return JsonObject;
		if(type == JsonArrayAccessor.class || type==WrappedJsonArray.class) return JsonArray;
		
		return Invalid;
	}

}
// </editor-fold>
