/*
 * Exposes the map taken from a MapSource through the Map interface for reading only. Reads go
 * straight to the delegate. Lookups accept only String keys and List values and answer false or
 * null for anything else without consulting the delegate. Every mutating method, including default
 * ones such as merge and compute, throws UnsupportedOperationException.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class ReadOnlyMap implements Map, Serializable, ChildCollection {
   /**
    * Taken from the source once at construction and never reassigned.
    */
   public final Map delegate;

   public ReadOnlyMap(MapSource delegate) {
      this.delegate = delegate.getMap();
   }

   public int size() {
      return this.delegate.size();
   }

   public boolean isEmpty() {
      return this.delegate.isEmpty();
   }

   public boolean containsKey(Object key) {
      // A non-String key gets false without a lookup, e.g. containsKey(1) is false.
      if (key instanceof String) {
         Map map = this.delegate;
         return map.containsKey((String)key);
      } else {
         return false;
      }
   }

   public boolean containsValue(Object value) {
      // Only List values are looked for; any other value type gives false.
      if (value instanceof List) {
         Map map = this.delegate;
         return map.containsValue((List)value);
      } else {
         return false;
      }
   }

   public Object get(Object key) {
      if (key instanceof String) {
         Map map = this.delegate;
         // The cast throws ClassCastException if the stored value is not a List.
         return (List)map.get((String)key);
      } else {
         return null;
      }
   }

   public Set keySet() {
      return this.delegate.keySet();
   }

   public Collection values() {
      return this.delegate.values();
   }

   public Set entrySet() {
      return this.delegate.entrySet();
   }

   public Object put(Object key, Object value) {
      // Every mutator here throws without reading its arguments, so even a call that would change
      // nothing, such as putAll of an empty map, fails.
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public Object remove(Object key) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public void putAll(Map from) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   /**
    * Overriding the default Map methods makes them fail at once instead of reaching put or remove
    * through the interface's default code.
    */
   public boolean remove(Object key, Object value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public boolean replace(Object key, Object oldValue, Object newValue) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public Object replace(Object key, Object value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public void replaceAll(BiFunction function) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public Object putIfAbsent(Object key, Object value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public Object compute(Object key, BiFunction remappingFunction) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public Object computeIfAbsent(Object key, Function mappingFunction) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public Object computeIfPresent(Object key, BiFunction remappingFunction) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public Object merge(Object key, Object value, BiFunction remappingFunction) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
