/*
 * Builds maps from PositionedItem key/value pairs or from existing maps, choosing the result by
 * size: no entries gives the shared Alignment.currentConfig map, one entry gives
 * Collections.singletonMap, and more give a LinkedHashMap that keeps insertion order. Callers
 * therefore cannot count on getting a mutable or a fresh map. getOrThrow reads a value while
 * telling a stored null apart from a missing key.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Provides utility and factory functions for maps.
 */


public abstract class MapUtils extends Outline2 {
  /**
   * Entries are put in array order, so for a repeated key the last value wins while the key keeps
   * its first position in a LinkedHashMap.
   */
  public static final void putEntries(AbstractMap abstractMap, PositionedItem[] items) {
    int i = 0x6bdc0000 ^ 0xf7ffffe9;
    for (PositionedItem entry : items) {
      abstractMap.put(entry.key, entry.value);
    }
  }

  /**
   * Sizes a hash map so n entries fit under the default 0.75 load factor: 10 gives (int)(13.33 +
   * 1) = 14, 2 gives 3, and values at or above 2^30 give Integer.MAX_VALUE. Negative input is
   * returned unchanged.
   */
  public static int initialCapacity(int i) {
    if (i < 0) {
      return i;
    }
    if (i < 3) {
      return i + 1;
    }
    if (i < 1073741824) {
      return (int) ((i / 0.75f) + 1.0f);
    }
    return Integer.MAX_VALUE;
  }

  public static Map toMap(ArrayList arrayList) {
    int size = arrayList.size();
    if (size == 0) {
      return Alignment.currentConfig;
    }
    if (size == 1) {
      return Collections.singletonMap(((PositionedItem) arrayList.get(0)).key, ((PositionedItem) arrayList.get(0)).value);
    }
    LinkedHashMap linkedHashMap = new LinkedHashMap(MapUtils.initialCapacity(arrayList.size()));
    int count = arrayList.size();
    for (int i = 0; i < count; i++) {
      PositionedItem item = (PositionedItem) arrayList.get(i);
      linkedHashMap.put(item.key, item.value);
    }
    return linkedHashMap;
  }

  /**
   * Non-empty input is copied rather than returned; empty input yields the shared map.
   */
  public static Map copyOf(Map map) {
    int size = map.size();
    if (size == 0) {
      return Alignment.currentConfig;
    }
    if (size != 1) {
      return new LinkedHashMap(map);
    }
    Map.Entry next = (Map.Entry) map.entrySet().iterator().next();
    return Collections.singletonMap(next.getKey(), next.getValue());
  }

  public static Map mapOf(PositionedItem... items) {
    // With no arguments, the shared map is returned rather than a new empty one.
    if (items.length > 0) {
      LinkedHashMap linkedHashMap = new LinkedHashMap(MapUtils.initialCapacity(items.length));
      MapUtils.putEntries(linkedHashMap, items);
      return linkedHashMap;
    }
    return Alignment.currentConfig;
  }

  public static Object getOrThrow(Object key, Map map) {
    // For a DefaultValueMap, getDefault is returned for a key the map does not contain.
    if (map instanceof DefaultValueMap && !map.containsKey(key)) {
      return ((DefaultValueMap) map).getDefault();
    }
    Object obj = map.get(key);
    if (obj != null) {
      return obj;
    }
    // containsKey separates a key mapped to null, which returns null, from an absent key, which
    // throws.
    if (map.containsKey(key)) {
      return null;
    }
    StringBuilder sb = new StringBuilder("Key ");
    sb.append(key);
    sb.append(" is missing in the map.");
    throw new NoSuchElementException(sb.toString());
  }
}
