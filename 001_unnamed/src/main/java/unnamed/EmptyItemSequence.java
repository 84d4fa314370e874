/*
 * ItemSequence singleton whose iterator() returns the shared EmptyIterator.INSTANCE on every call,
 * so nothing is allocated.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyItemSequence implements ItemSequence {
    public static final EmptyItemSequence INSTANCE = new EmptyItemSequence();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
