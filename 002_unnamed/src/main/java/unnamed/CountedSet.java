/*
 * An abstract Set whose size comes from computeSize, which subclasses supply along with iteration.
 * The int constructor ignores its argument.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class CountedSet extends AbstractSet implements Set, Marker5 {
    public CountedSet() {
    }

    @Override
    public final int size() {
        return computeSize();
    }
    public abstract int computeSize();

    public CountedSet(int unused) {
    }
}
