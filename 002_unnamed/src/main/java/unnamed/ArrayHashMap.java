/*
 * Backs the Map interface with the array storage of ArrayMapBase and adds view objects and bulk
 * key operations. The entry, key and values views are built on first request and kept in fields,
 * so later calls return the same view object, which reads the map through the reference passed to
 * it. The bulk methods go through the base class's put, remove and containsKey one key at a time.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ArrayHashMap extends ArrayMapBase implements Map {
    public MapViewSet entrySetView;
    public KeySetView keySetView;
    public CacheMap valuesView;

    public ArrayHashMap() {
    }

    public ArrayHashMap(int i) {
        super(i);
    }

    public ArrayHashMap(ArrayMapBase arrayMapBase) {
        super(arrayMapBase);
    }

    @Override // java.util.Map
    public final Set entrySet() {
        MapViewSet entrySetView = this.entrySetView;
        if (entrySetView == null) {
            MapViewSet entrySetView2 = new MapViewSet(this, (byte) 0);
            this.entrySetView = entrySetView2;
            return entrySetView2;
        }
        return entrySetView;
    }

    @Override // java.util.Map
    public final Set keySet() {
        KeySetView keySetView = this.keySetView;
        if (keySetView == null) {
            KeySetView keySetView2 = new KeySetView(this);
            this.keySetView = keySetView2;
            return keySetView2;
        }
        return keySetView;
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        // Grows once to the combined size before inserting; keys already present make this an
        // upper bound, so the storage may end up larger than needed.
        ensureCapacity(map.size() + this.mSize);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override // java.util.Map
    public final Collection values() {
        CacheMap cacheMap = this.valuesView;
        if (cacheMap == null) {
            CacheMap cacheMap2 = new CacheMap(this);
            this.valuesView = cacheMap2;
            return cacheMap2;
        }
        return cacheMap;
    }

    public final boolean removeAllKeys(Collection collection) {
        int i = this.mSize;
        for (Object o : collection) {
            super.remove(o);
        }
        // Compares the size before and after, so the result is true when at least one key was
        // removed; an empty collection gives false.
        return i != this.mSize;
    }

    public final boolean containsAllKeys(Collection collection) {
        for (Object o : collection) {
            if (!super.containsKey(o)) {
                return false;
            }
        }
        return true;
    }
}
