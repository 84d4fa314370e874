/*
 * Provides a lock-free doubly linked node whose next and prev links are read and written through
 * atomic field updaters. Subclasses report through isRemoved whether a node is logically gone, and
 * remove then joins the nearest live neighbours. A next link holding ListMarkers.CLOSED reads as
 * null through getNext.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LinkedListNode<N extends LinkedListNode<N>> {
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "_next$volatile");
    public static final AtomicReferenceFieldUpdater prevUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "_prev$volatile");
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;


    public abstract boolean isRemoved();

    public LinkedListNode(N prev) {
        _prev$volatile = prev;
    }

    // Links the nearest live neighbours to each other; starts over if one of them got removed meanwhile.
    public final void remove() {
        // A node whose next is unset or CLOSED has nothing to join and is left as it is.
        if (getNext() == null) {
            return;
        }
        retry:
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = prevUpdater;
            LinkedListNode linkedListNode = (LinkedListNode) atomicReferenceFieldUpdater.get(this);
            // Walks back past removed nodes; ending on null means no live node comes before this
            // one.
            while (linkedListNode != null && linkedListNode.isRemoved()) {
                linkedListNode = (LinkedListNode) atomicReferenceFieldUpdater.get(linkedListNode);
            }
            LinkedListNode next = getNext();
            // Walks forward past removed nodes but stops at one whose next is null, so next itself
            // is never null here.
            while (next.isRemoved()) {
                LinkedListNode nextNext = next.getNext();
                if (nextNext == null) {
                    break;
                }
                next = nextNext;
            }
            while (true) {
                Object obj3 = atomicReferenceFieldUpdater.get(next);
                // If next had no prev link, it keeps none instead of gaining one.
                LinkedListNode newPrev = obj3 == null ? null : linkedListNode;
                do {
                    // The CAS only succeeds while next's prev is still the value read, so a
                    // concurrent change forces a fresh read.
                    if (atomicReferenceFieldUpdater.compareAndSet(next, obj3, newPrev)) {
                        if (linkedListNode != null) {
                            nextUpdater.set(linkedListNode, next);
                        }
                        // If either neighbour was removed after the walks, the join may point at a
                        // dead node, so the whole walk repeats.
                        if (next.isRemoved() && next.getNext() != null || linkedListNode != null && linkedListNode.isRemoved()) {
                            continue retry;
                        }
                        return;
                    }
                } while (atomicReferenceFieldUpdater.get(next) == obj3);
            }
        }
    }

    public final N getNext() {
        Object obj = nextUpdater.get(this);
        if (obj == ListMarkers.CLOSED) {
            return null;
        }
        return (N) obj;
    }

    public final void clearPrev() {
        prevUpdater.set(this, null);
    }
}
