/*
 * JSON object node backed by a JsonMap keyed by member name. Every put method stores
 * JsonNulls.NULL in place of a Java null, so those paths never put null into the map. Equality and
 * hash code come from the map alone. deepCopy rebuilds the object member by member, with each
 * value deep-copied.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class JsonObject extends JsonElement
{
	public final JsonMap map;
	
	public JsonObject() {
		super();
		final KeyComparator naturalOrder = JsonMap.NATURAL_ORDER;
		this.map = new JsonMap(false);
	}
	
	@Override
	public final boolean equals(Object obj) {
		return obj == this || obj instanceof JsonObject && ((JsonObject)obj).map.equals(this.map);
	}
	
	@Override
	public final int hashCode() {
		return this.map.hashCode();
	}
	
	public final void putBoolean(final String s, final Boolean b) {
		JsonElement element;
		if (b == null) {
			element = JsonNulls.NULL;
		}
		else {
			element = new JsonPrimitive(b);
		}
		this.putElement(s, element);
	}
	
	public final JsonValue getElement(final String key) {
		// The cast throws ClassCastException when the stored element is not a JsonValue; a missing
		// key returns null.
		return (JsonValue)this.map.get(key);
	}
	
	@Override
	public final JsonObject deepCopy() {
		final JsonObject obj = new JsonObject();
		final Iterator iterator = ((MapView)this.map.entrySet()).iterator();
		while (((EntryIterator)iterator).hasNext()) {
			final Map.Entry entry = ((EntryIterator)iterator).nextEntry();
			// Each value is deep-copied, so changing nested elements of the copy leaves this
			// object unchanged.
			obj.putElement((String)entry.getKey(), ((JsonElement)entry.getValue()).deepCopy());
		}
		return obj;
	}
	
	public final boolean hasPingStrategy() {
		return this.map.containsKey("ping_strategy");
	}
	
	/**
	 * Takes the number first and the key second, unlike the other put methods.
	 */
	public final void putNumber(final Number n, final String s) {
		this.putElement(s, new JsonPrimitive(n));
	}
	
	public final JsonObject getObject(final String key) {
		// Throws ClassCastException if the member is a different element type.
		return (JsonObject)this.map.get(key);
	}
	
	public final void remove(final String s) {
		// The removed element is discarded; removing a missing key does nothing visible.
		final JsonElement jsonElement = (JsonElement)this.map.remove(s);
	}
	
	public final JsonElement getValue(final String key) {
		return (JsonElement)this.map.get(key);
	}
	
	public final MapView entrySet() {
		return (MapView)this.map.entrySet();
	}
	
	public final void putElement(final String s, final JsonElement element) {
		final JsonElement value = element == null ? JsonNulls.NULL : element;
		this.map.put(s, value);
	}
	
	public final void putString(final String s, final String value) {
		JsonElement element;
		if (value == null) {
			element = JsonNulls.NULL;
		}
		else {
			element = new JsonPrimitive(value);
		}
		this.putElement(s, element);
	}
}
