/*
 * Wraps an EntryMap so that equality, hashing and text all come from it. The static block creates
 * the KeyedComparator SEED and an EMPTY holder around a new EntryMap.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class KeyHolder {
    public static final KeyedComparator SEED;
    public static final KeyHolder EMPTY;
    public final EntryMap delegate;

    public KeyHolder(EntryMap delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyHolder)) {
            return false;
        }
        KeyHolder other = (KeyHolder) obj;
        return other.delegate.equals(delegate);
    }

    @Override
    public final int hashCode() {
        // Equal delegates give equal complements, so this stays consistent with equals.
        return ~delegate.hashCode();
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }

    static {
        SEED = new KeyedComparator((byte) 23);
        Object empty = EntryMap.EMPTY;
        List<Object> list = Collections.EMPTY_LIST;
        EntryMap delegate = new EntryMap();
        EMPTY = new KeyHolder(delegate);
    }
}
