/*
 * Iterates the delegate and wraps each element in a WrappedString. A non-String element throws
 * ClassCastException, and remove keeps Iterator's default behaviour.
 */
package unnamed;

import java.util.Iterator;

public final class StringWrappingIterator
        implements Iterator {
    public final Iterator delegate;

    public StringWrappingIterator(final Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return new WrappedString((String) this.delegate.next());
    }
}
