/*
 * Iterator that casts each element of another iterator to String and wraps it in a new
 * StringWrapper; hasNext is passed straight through.
 */
package unnamed;

import java.util.Iterator;

public final class WrappedStringIterator
        implements Iterator {
    public final Iterator delegate;

    public WrappedStringIterator(Iterator it) {
        this.delegate = it;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    /**
     * A non-String element fails here with ClassCastException.
     */
    @Override
    public final Object next() {
        return new StringWrapper((String) this.delegate.next());
    }
}
