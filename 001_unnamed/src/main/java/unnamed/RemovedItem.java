/*
 * Wraps a lock-free list node as a removed marker whose toString prints the node inside
 * Removed[...].
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedItem {

    public final LockFreeLinkedListNode node;

    public RemovedItem(LockFreeLinkedListNode node) {
        this.node = node;
    }

    @Override
    public final String toString() {
        return "Removed[" + node + ']';
    }
}
