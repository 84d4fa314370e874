/*
 * Iterator in one of two modes. Mode 0 maps each element of a filter's items through its transform
 * as it is read. Mode 1 walks a view tree depth-first, returning each view before its children, by
 * pushing the current iterator onto a stack when it enters a ViewGroup that has children and
 * popping finished iterators when a branch runs out. For example, children [A holding B and C,
 * then D] come out as A, B, C, D. Removal is never supported.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransformingIterator implements Iterator<Object>, ReadOnlyMarker {
    public final byte mode;
    public final Object source;
    public Iterator inner;

    public TransformingIterator(FilterSource filter) {
        this.mode = 0;
        this.source = filter;
        this.inner = ((ElementIterable) filter.items).iterator();
    }

    public TransformingIterator(ElementIterator2 iterator) {
        this.mode = 1;
        // In mode 1 the source is the stack of parent iterators waiting to resume.
        this.source = new ArrayList();
        this.inner = iterator;
    }

    @Override
    public final boolean hasNext() {
        if (this.mode != 0) {
            // Both modes just ask the current iterator; mode 1 keeps it pointed at an unfinished
            // level by popping ahead in next.
            return this.inner.hasNext();
        }
        return this.inner.hasNext();
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                return ((FilterSource) this.source).transform.invoke(this.inner.next());
            default:
                Object item = this.inner.next();
                ArrayList stack = (ArrayList) this.source;
                Iterator childIter = null;
                ViewGroup group = null;
                View childView = (View) item;
                if (childView instanceof ViewGroup) {
                    group = (ViewGroup) childView;
                }
                if (group != null) {
                    childIter = new ElementIterator2(group, (byte) 2);
                }
                // A leaf or an empty group pops every exhausted level, so hasNext stays accurate
                // after the last child of a deep branch.
                if (childIter == null || !childIter.hasNext()) {
                    while (!this.inner.hasNext() && !stack.isEmpty()) {
                        this.inner = (Iterator) CollectionsKt.last(stack);
                        SpanUtils.removeLast(stack);
                    }
                } else {
                    // A group with children saves the current level and descends into its
                    // children.
                    stack.add(this.inner);
                    this.inner = childIter;
                }
                return item;
        }
    }

    @Override
    public final void remove() {
        if (this.mode == 0) {
            // Both modes throw, since neither supports changing its source.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
