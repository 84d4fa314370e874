/*
 * Iterates an arithmetic progression of ints from first toward last by step. next boxes each
 * value, nextInt avoids boxing, and remove always throws because the iteration is read-only.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IntProgressionIterator implements Iterator, KMappedMarker {
    public final int step;
    public final int last;
    public boolean hasMore;
    public int nextValue;

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Iterator
    public final Object next() {
        return Integer.valueOf(nextInt());
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasMore;
    }

    public final int nextInt() {
        int i = this.nextValue;
        // Iteration ends only when the value equals last, so last must be exactly reachable from
        // first by step. For example, first 1, last 5, step 2 yields 1 and 3, then 5 with hasMore
        // cleared.
        if (i == this.last) {
            if (!this.hasMore) {
                Errors.throwNoSuchElement();
                return 0;
            }
            this.hasMore = false;
            return i;
        }
        this.nextValue = this.step + i;
        return i;
    }

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        // The range is non-empty when first is at most last for a positive step, or at least last
        // otherwise. For example, 5 down to 1 with step -1 qualifies. An empty range parks
        // nextValue at last.
        boolean z = false;
        if (step > 0) {
            if (first <= last) {
                z = true;
            }
        } else if (first >= last) {
            z = true;
        }
        this.hasMore = z;
        this.nextValue = !z ? last : first;
    }
}
