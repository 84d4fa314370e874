/*
 * Read-only Map base for a persistent hash map. Every mutator throws
 * UnsupportedOperationException, and reads go through views and a count taken from this object
 * cast to PersistentHashMap. A subclass that is not a PersistentHashMap therefore fails those
 * calls with ClassCastException. entrySet, keySet and values build a new view over this map on
 * each call, while containsValue, hashCode and toString walk the entry set.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapEntries;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapKeys;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapValues;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class ImmutablePersistentMap<K, V> implements Map<K, V>, etd {
   @Override
   public final void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public boolean containsValue(Object value) {
      // Scans entries one by one, so the cost grows with size; it returns at the first value that
      // compares equal.
      Set<Map.Entry<K, V>> set = this.entrySet();
      if (set.isEmpty()) {
         return false;
      } else {
         Iterator<Map.Entry<K, V>> entries = set.iterator();

         while(entries.hasNext()) {
            if (CompareUtils.safeEquals(entries.next().getValue(), value)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final Set<Map.Entry<K, V>> entrySet() {
      return new PersistentHashMapEntries((PersistentHashMap)this);
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof Map)) {
         return false;
      } else {
         PersistentHashMap thisPersistentHashMap = (PersistentHashMap)this;
         Map otherMap = (Map)other;
         // Different sizes mean different maps. With equal sizes, it is enough to find each of the
         // other map's entries here with an equal value.
         if (otherMap.size() != thisPersistentHashMap.曫) {
            return false;
         } else {
            Iterable otherEntries = (Iterable)otherMap.entrySet();
            // Sizes already match, so an empty other map means both are empty.
            if (otherEntries instanceof Collection && ((Collection)otherEntries).isEmpty()) {
               return true;
            } else {
               Iterator otherIterator = otherEntries.iterator();

               Object otherKey;
               Object thisValue;
               do {
                  if (!otherIterator.hasNext()) {
                     return true;
                  }

                  Map.Entry otherEntry = (Map.Entry)otherIterator.next();
                  // A null entry from the other map counts as unequal.
                  if (otherEntry == null) {
                     return false;
                  }

                  otherKey = otherEntry.getKey();
                  Object otherValue = otherEntry.getValue();
                  thisValue = this.get(otherKey);
                  if (!CompareUtils.safeEquals(otherValue, thisValue)) {
                     return false;
                  }
               } while(thisValue != null || this.containsKey(otherKey));

               return false;
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.entrySet().hashCode();
   }

   @Override
   public final boolean isEmpty() {
      return ((PersistentHashMap)this).曫 == 0;
   }

   @Override
   public final Set<K> keySet() {
      return new PersistentHashMapKeys((PersistentHashMap)this);
   }

   @Override
   public final V put(K key, V value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final void putAll(Map<? extends K, ? extends V> map) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final V remove(Object key) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final int size() {
      return ((PersistentHashMap)this).曫;
   }

   @Override
   public final String toString() {
      Set<Map.Entry<K, V>> entries = this.entrySet();
      // Entries are joined inside braces with ", " between them, each turned into text by the
      // given action.
      String joined = CollectionUtils2.join(entries, ", ", "{", "}", new EntryDatabaseLiveDataAction(0, this), 24);
      return joined;
   }

   @Override
   public final Collection<V> values() {
      return new PersistentHashMapValues((PersistentHashMap)this);
   }
}
