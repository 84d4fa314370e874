/*
 * Set type whose behaviour comes entirely from dramerex.j64, built over the given collection.
 */
package unnamed;

import dramerex.j64;

import java.util.Collection;
import java.util.Set;

public final class FrozenSet extends j64 implements Set {

    public FrozenSet(Collection collection) {
        super(collection);
    }
}
