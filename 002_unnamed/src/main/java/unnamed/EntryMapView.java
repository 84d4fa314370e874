/*
 * Presents the entries of a BackingMap as an immutable set. The entries sit in an elements array
 * with a fixed size. Membership is checked by looking the key up in the map. Iteration and copying
 * both go through asList(), and createAsList supplies an EntryAsList wrapping this view.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryMapView extends ImmutableSetBase {

    public final transient BackingMap map;
    public final transient Object[] elements;
    public final transient int size;

    public EntryMapView(BackingMap map,
                        Object[] elements,
                        int size) {
        this.map = map;
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry matches only when its value is non-null and equals the map's value for its
            // key, so an entry whose value is null is never contained.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final Iterator iterator() {
        return this.asList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final int copyInto(Object[] array) {
        return this.asList().copyInto(array);
    }

    @Override
    public final ImmutableList3 createAsList() {
        return new EntryAsList(this);
    }
}
