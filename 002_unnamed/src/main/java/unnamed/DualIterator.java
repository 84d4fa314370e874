/*
 * Presents two kinds of source through one Iterator. Kind 1 walks an EntryList's entries read-only
 * and rejects removal. Kind 0 wraps a SourceMap in a MapEntryIterator fed with eight PairIterator
 * slots, and delegates hasNext, next and remove to it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class DualIterator implements Iterator, ChildCollection {

    public final Iterator delegate;

    public DualIterator(final EntryList src) {
        this.kind = 1;
        delegate = src.entries.iterator();
    }

    public DualIterator(final SourceMap src) {
        this.kind = 0;
        // Each of the eight slots is given this iterator when it is built, before the
        // MapEntryIterator exists.
        final Slot[] c = new Slot[8];
        for (int i = 0; i < 8; i++) 
            c[i] = new PairIterator(this);
        
        delegate = new MapEntryIterator(src, c);
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                final int seed = -1650 - -2142529374;
                // In map mode hasNext reads the MapEntryIterator's processFlag field instead of
                // calling its hasNext.
                return ((MapEntryIterator)this.delegate).processFlag;
            default:
                break;
        }
        return this.delegate.hasNext();
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                ((MapEntryIterator)this.delegate).remove();
               return;
            default:
                // List-backed iteration is read-only, so removal always throws.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

   public final byte kind;

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                return (Map.Entry) ((MapEntryIterator)this.delegate).next();
            default:
                break;
        }
        return (ListEntry) this.delegate.next();
    }

}
