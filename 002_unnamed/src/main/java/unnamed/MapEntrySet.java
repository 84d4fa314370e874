/*
 * Set view over a Table, backed by the table rather than copied. Mode 0 treats members as
 * Map.Entry objects matched on both key and value. Any other mode treats members as bare keys.
 * clear, remove and iteration act directly on the table, and size reports the table's usageTotal.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntrySet extends AbstractSet {
    public final byte mode;
    public final Table map;

    public MapEntrySet(final Table map, final byte mode) {
        super();
        this.mode = mode;
        this.map = map;
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            default: {
                // Both modes clear the whole backing table.
                this.map.clear();
                return;
            }
            case 0: {
                this.map.clear();
                return;
            }
        }
    }

    @Override
    public final boolean contains(final Object o) {
        switch (this.mode) {
            default: {
                // The key view hands the lookup straight to the table's containsKey.
                return this.map.containsKey(o);
            }
            case 0: {
                if (!(o instanceof Map.Entry)) {
                    return false;
                }
                final Map.Entry mapEntry = (Map.Entry)o;
                final Object key = mapEntry.getKey();
                LinkedEntry entry = null;
                Label_0059: {
                    // A null key never matches, so an entry with a null key is reported as absent
                    // without a table lookup.
                    if (key != null) {
                        try {
                            final LinkedEntry entry2 = this.map.findEntry(key, false);
                            // A key is found only when the stored value also equals the probe's
                            // value under Objects.equals, so a matching key with a different value
                            // does not count.
                            if (entry2 != null && Objects.equals(entry2.value, mapEntry.getValue())) {
                                entry = entry2;
                                break Label_0059;
                            }
                        }
                        catch (ClassCastException ex) {
                            // If findEntry throws ClassCastException because the key type is
                            // incompatible, the entry is treated as not present.
                            return false;
                        }
                    }
                    entry = null;
                }
                if (entry != null) {
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            default: {
                // The mode is passed to EntryIterator as 1 for keys or 0 for entries, so iteration
                // yields the same kind of member that contains expects.
                return new EntryIterator(this.map, (byte)1);
            }
            case 0: {
                return new EntryIterator(this.map, (byte)0);
            }
        }
    }

    @Override
    public final boolean remove(final Object o) {
        final byte mode = this.mode;
        boolean b = false;
        LinkedEntry entry = null;
        final Table map = this.map;
        switch (mode) {
            default: {
                if (o != null) {
                    try {
                        // In the key view, a null or incompatible key finds nothing and the method
                        // returns false without changing the table.
                        entry = map.findEntry(o, false);
                    }
                    catch (ClassCastException ex) {
                        entry = null;
                    }
                }
                if (entry != null) {
                    // The true flag is passed through to removeEntry every time an entry is
                    // removed through this view.
                    map.removeEntry(entry, true);
                }
                if (entry != null) {
                    b = true;
                }
                return b;
            }
            case 0: {
                if (!(o instanceof Map.Entry)) {
                    return false;
                }
                final Map.Entry mapEntry = (Map.Entry)o;
                final Object key = mapEntry.getKey();
                LinkedEntry entry2;
                if (key != null) {
                    try {
                        final LinkedEntry entry3 = map.findEntry(key, false);
                        LinkedEntry entry4 = null;
                        // Entry removal needs the value to match too. For example, removing key=1
                        // when the table holds key=2 leaves the table unchanged and returns false.
                        if (entry3 != null && Objects.equals(entry3.value, mapEntry.getValue())) {
                            entry4 = entry3;
                        }
                        entry2 = entry4;
                    }
                    catch (ClassCastException ex2) {
                        entry2 = null;
                    }
                }
                else {
                    entry2 = null;
                }
                if (entry2 != null) {
                    map.removeEntry(entry2, true);
                }
                if (entry2 != null) {
                    b = true;
                }
                return b;
            }
        }
    }

    @Override
    public final int size() {
        switch (this.mode) {
            default: {
                // Both modes report usageTotal, so the entry view and the key view always have the
                // same size.
                return this.map.usageTotal;
            }
            case 0: {
                return this.map.usageTotal;
            }
        }
    }
}
