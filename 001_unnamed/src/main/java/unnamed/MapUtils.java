/*
 * Builds maps from pairs, lists and other maps, choosing the type by entry count: the shared empty
 * instance for none and a LinkedHashMap that keeps insertion order for several. getOrThrow adds a
 * strict lookup on top of any Map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public class MapUtils extends CollectionBase {
    /**
     * A LazyMap returns its implicit default for a key it does not contain. Otherwise containsKey
     * separates a key mapped to null, which returns null, from a missing key, which throws.
     */
    public static Object getOrThrow(Object key, Map map) {
        if (map instanceof LazyMap && !map.containsKey(key)) {
            return ((LazyMap) map).getImplicitDefault();
        }

        Object result = map.get(key);
        if (result == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }

        return result;
    }

    /**
     * Entries are put in array order, so a later duplicate key replaces the earlier value.
     */
    public static final void putAllEntries(HashMap hashMap, KeyValue[] keyValueArr) {
        for (KeyValue keyValue : keyValueArr) {
            hashMap.put(keyValue.key, keyValue.value);
        }
    }

    public static Map toMap(LinkedHashMap linkedHashMap) {
        int size = linkedHashMap.size();
        if (size == 0) {
            return EmptyMapHolder.INSTANCE;
        }

        // Two or more entries are copied into a new LinkedHashMap in the same order, so later
        // changes to the argument do not show in the result.
        if (size != 1) {
            return new LinkedHashMap(linkedHashMap);
        }

        // A single entry becomes an immutable singleton map.
        Map.Entry entry = (Map.Entry) linkedHashMap.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        return singletonMap;
    }

    public static Map listToMap(ArrayList arrayList) {
        int size = arrayList.size();
        if (size == 0) {
            return EmptyMapHolder.INSTANCE;
        } else if (size != 1) {
            // Capacity comes from CollectionBase.mapCapacity for the list size. Duplicate keys
            // keep the last value, so [(a,1),(a,2)] gives {a=2}, still as a LinkedHashMap.
            LinkedHashMap linkedHashMap = new LinkedHashMap(CollectionBase.mapCapacity(arrayList.size()));
            int count = arrayList.size();
            for (int i = 0; i < count; i++) {
                KeyValue keyValue = (KeyValue) arrayList.get(i);
                linkedHashMap.put(keyValue.key, keyValue.value);
            }
            return linkedHashMap;
        } else {
            KeyValue pair = (KeyValue) arrayList.get(0);
            return Collections.singletonMap(pair.key, pair.value);
        }
    }

    /**
     * Unlike listToMap, a single pair still yields a mutable LinkedHashMap; only zero pairs return
     * the shared empty instance.
     */
    public static <K, V> Map<K, V> mapOf(KeyValue<? extends K, ? extends V>... pairs) {
        if (pairs.length > 0) {
            LinkedHashMap<K, V> m = new LinkedHashMap<>(CollectionBase.mapCapacity(pairs.length));
            putAllEntries(m, pairs);
            return m;
        }

        return EmptyMapHolder.INSTANCE;
    }
}
