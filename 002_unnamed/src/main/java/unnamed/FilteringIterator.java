/*
 * Lazily yields only those elements of the source's collection that satisfy its predicate. hasNext
 * and next both call advance when no lookahead is cached. advance scans forward until it finds a
 * match or runs out, and next hands over the cached match and clears the cache. Removal is
 * unsupported.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator implements Iterator, ChildCollection
{
    public final Iterator iterator;
    public final FilterSource source;
    public Object nextItem;
    // -1: not computed yet, 0: exhausted, 1: nextItem holds the next match
    public int state;

    public FilteringIterator(final FilterSource source) {
        this.source = source;
        this.iterator = ((ElementIterable)source.collection).iterator();
        this.state = -1;
    }

    /**
     * Example: over 1, 2, 3, 4 with an is-even predicate, the first scan consumes 1 and stops at 2
     * with state 1; after next returns 2, the following scan consumes 3 and stops at 4.
     */
    public final void advance() {
        while (true) {
            final Iterator iterator = this.iterator;
            if (!iterator.hasNext()) {
                break;
            }
            final Object next = iterator.next();
            if ((Boolean)this.source.predicate.invoke(next)) {
                this.nextItem = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            this.advance();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            this.advance();
        }
        if (this.state != 0) {
            final Object nextItem = this.nextItem;
            // Dropping the reference and resetting to -1 makes the next call scan again.
            this.nextItem = null;
            this.state = -1;
            return nextItem;
        }
        // Calling next on an exhausted iterator throws through Errors.throwNoSuchElement.
        Errors.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
