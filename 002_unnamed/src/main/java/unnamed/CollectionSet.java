/*
 * Marks a j64 built from a given collection as a Set implementation.
 */
package unnamed;

import dramerex.j64;

import java.util.Collection;
import java.util.Set;

public final class CollectionSet extends j64 implements Set {
    public CollectionSet(Collection collection) {
        super(collection);
    }
}
