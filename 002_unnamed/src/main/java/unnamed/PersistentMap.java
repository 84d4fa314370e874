/*
 * Immutable hash map backed by a tree of MapNode objects, addressed by key hash and a level
 * starting at 0. Lookups descend from root with the key's hashCode, or 0 for a null key. withEntry
 * builds a new map around the updated node and leaves this one intact, while every Map mutator
 * throws UnsupportedOperationException. The entry, key and value views are new objects on each
 * call, and they read this map.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PersistentMap implements Map, ReadOnlyMarker {
    /**
     * Shared empty map; withEntry on it returns a new instance and leaves this one empty.
     */
    public static final PersistentMap EMPTY = new PersistentMap(MapNode.EMPTY_NODE, 0);
    public final MapNode root;
    /**
     * Kept in step with the nodes by withEntry rather than counted, so size() does no work.
     */
    public final int size;

    public PersistentMap(MapNode mapNode, int i) {
        this.root = mapNode;
        this.size = i;
    }

    @Override // java.util.Map
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final PersistentMap withEntry(Object obj, EntryUpdater entryUpdater) {
        int i;
        if (obj != null) {
            i = obj.hashCode();
        } else {
            i = 0;
        }
        ActionHolder update = this.root.updateAt(i, 0, obj, entryUpdater);
        // A null update means the node tree did not change, so the same map is returned and
        // nothing is allocated.
        if (update == null) {
            return this;
        }
        // The size grows by one only when the update reports changed; otherwise the count is kept,
        // e.g. 3 stays 3.
        return new PersistentMap((MapNode) update.node, this.size + (update.changed ? 1 : 0));
    }

    @Override // java.util.Map
    public boolean containsKey(Object obj) {
        return this.root.containsAt(obj != null ? obj.hashCode() : 0, 0, obj);
    }

    @Override // java.util.Map
    public boolean containsValue(Object obj) {
        Set<Map.Entry<Object, Object>> entrySet = entrySet();
        if (entrySet.isEmpty()) {
            return false;
        }
        for (Map.Entry<Object, Object> entry : entrySet) {
            if (Intrinsics.areEqual(entry.getValue(), obj)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map
    public final Set entrySet() {
        return new MapEntryView(this, (byte) 0);
    }

    @Override // java.util.Map
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        // Differing sizes rule out equality without reading any entries.
        if (this.size != map.size()) {
            return false;
        }
        Set entrySet = map.entrySet();
        if (!(entrySet instanceof Collection) || !((Collection) entrySet).isEmpty()) {
            Iterator it = entrySet.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return true;
                }
                Object next = it.next();
                // A null element in the other map's entry set makes the maps unequal.
                if (next == null) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) next;
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object obj2 = get(key);
                // A null from get is ambiguous, so a matching null value also needs containsKey to
                // confirm that the key exists here.
                if (!Intrinsics.areEqual(value, obj2) || (obj2 == null && !containsKey(key))) {
                    break;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.util.Map
    public Object get(Object obj) {
        return this.root.getAt(obj != null ? obj.hashCode() : 0, 0, obj);
    }

    @Override // java.util.Map
    public final int hashCode() {
        return entrySet().hashCode();
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        if (this.size == 0) {
            return true;
        }
        return false;
    }

    @Override // java.util.Map
    public final Set keySet() {
        return new MapEntryView(this, (byte) 1);
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final int size() {
        return this.size;
    }

    @Override // java.util.Map
    public final String toString() {
        // Joins the entries between braces with ", " separators, each formatted by a
        // LambdaDispatcher bound to this map.
        return TextJoiner.joinToString(entrySet(), ", ", "{", "}", 0, new LambdaDispatcher(this, (byte) 1), 24);
    }

    @Override // java.util.Map
    public final Collection values() {
        return new MatchCollection(this, (byte) 1);
    }
}
