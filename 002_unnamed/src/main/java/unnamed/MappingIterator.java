/*
 * Iterates either a mapped sequence, applying its mapper to each element, or a view tree in
 * depth-first pre-order. kind selects the mode; source holds the MappedSequence or, for views, a
 * stack of suspended iterators; current is the iterator being read, so hasNext only checks it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public final class MappingIterator implements Iterator, Marker2 {
    public final byte kind;
    public final Object source;
    public Iterator current;

    public MappingIterator(final MappedSequence owner) {
        this.kind = 0;
        this.source = owner;
        this.current = ((ItemSequence)owner.items).iterator();
    }

    public MappingIterator(final ChildViewIterator source) {
        this.kind = 1;
        this.source = new ArrayList();
        this.current = source;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            default: {
                return this.current.hasNext();
            }
            case 0: {
                return this.current.hasNext();
            }
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0: {
                // Mapping happens lazily, one element per next call.
                return ((MappedSequence)this.source).mapper.invoke(this.current.next());
            }
            default: {
                final Object next = this.current.next();
                final ArrayList list = (ArrayList)this.source;
                final View view = (View)next;
                // Views that are not ViewGroups are leaves and are never descended into.
                final ViewGroup group = (view instanceof ViewGroup) ? ((ViewGroup)view) : null;
                final Iterator children = (group != null) ? new ChildViewIterator(group, (byte)2) : null;
                if (children != null && children.hasNext()) {
                    // descend into the child views, remembering where to resume
                    list.add(this.current);
                    this.current = children;
                } else {
                    // Example: root yields A (children B, C) then D. next returns A and pushes
                    // root; B, then C come from A's children; after C that iterator is empty, so
                    // root is popped and D follows.
                    while (!this.current.hasNext() && !list.isEmpty()) {
                        this.current = (Iterator)list.remove(list.size() - 1);
                    }
                }
                return next;
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            default: {
                // Both modes are read-only.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            case 0: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }
}
