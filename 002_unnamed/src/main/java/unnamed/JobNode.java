/*
 * Base node for a job's handler list. Each node keeps a back reference to its Deferred and can
 * detach itself from it. Detaching reads the job's state in a retry loop. If the state is this
 * very node, it is swapped for the shared empty state by compare-and-swap. If the state exposes a
 * list, this node's next link is marked removed and the successor is asked to repair its back
 * link. Subclasses supply completeExceptionally.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class JobNode extends LinkedListNode implements Executable, ResultProvider4 {

    public Deferred job;

    public abstract void completeExceptionally(Throwable throwable);

    public boolean isAtomic() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return true;
    }

    @Override
    public final NodeList getResult() {
        return null;
    }

    @Override
    public final String toString() {
        // Builds text such as Foo@1a2b[job@3c4d]: the node's simple class name and hex address,
        // then its job's hex address.
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('@').append(DebugStrings.hexAddress(this));
        sb.append("[job@");
        Deferred deferred = this.job;
        sb.append(DebugStrings.hexAddress(deferred));
        sb.append(']');
        return sb.toString();
    }

    // Detaches this node: a job whose state is this node is reset to the empty state,
    // otherwise the node is unlinked from the job's node list.
    @Override
    public final void clearNodes() {
        Deferred deferred = this.job;
        while (true) {
            // Reread on every pass, so a failed compare-and-swap below retries against the newest
            // state.
            Object state = deferred.getState();
            // When the state is not a node, only a non-null list from getResult leads to
            // unlinking; any other state has nothing to detach from, so the method returns.
            if (!(state instanceof JobNode)) {
                if ((state instanceof ResultProvider4) && ((ResultProvider4) state).getResult() != null) {
                    while (true) {
                        Object next = getNext();
                        // A RemovedItem successor means this node was already removed; a self link
                        // means it is not in a list. Both end the call.
                        if (next instanceof RemovedItem) {
                            return;
                        }
                        if (next == this) {
                            return;
                        }
                        LinkedListNode nextNode = (LinkedListNode) next;
                        Unsafe unsafe = UnsafeAccess.UNSAFE;
                        long removedRefOffset = LinkedListNode.REMOVED_REF_OFFSET;
                        // The successor caches one RemovedItem wrapper in its own field, created
                        // on first use and reused after that.
                        RemovedItem removedItem = (RemovedItem) unsafe.getObjectVolatile(nextNode, removedRefOffset);
                        if (removedItem == null) {
                            removedItem = new RemovedItem(nextNode);
                            unsafe.putObjectVolatile(nextNode, removedRefOffset, removedItem);
                        }
                        Unsafe casUnsafe;
                        long nextOffset;
                        do {
                            casUnsafe = UnsafeAccess.UNSAFE;
                            nextOffset = LinkedListNode.NEXT_OFFSET;
                            // Swapping next for the wrapper marks this node removed, then
                            // correctPrev fixes the successor's back link. If next changed
                            // meanwhile, the outer loop rereads it.
                            if (casUnsafe.compareAndSwapObject(this, nextOffset, next, removedItem)) {
                                nextNode.correctPrev();
                                return;
                            }
                        } while (casUnsafe.getObjectVolatile(this, nextOffset) == next);
                    }
                }
                return;
            }
            // A different node as the state means this node is not installed there, so the loop
            // exits with no change.
            if (state != this) {
                break;
            }
            EmptyState empty = ChainSolver.EMPTY_ACTIVE;
            Unsafe unsafe;
            long stateOffset;
            do {
                unsafe = UnsafeAccess.UNSAFE;
                stateOffset = Deferred.STATE_OFFSET;
                // If the state moved on, for example to a list, the outer loop rereads it and
                // takes the matching branch.
                if (unsafe.compareAndSwapObject(deferred, stateOffset, state, empty)) {
                    return;
                }
            } while (unsafe.getObjectVolatile(deferred, stateOffset) == state);
        }
    }
}
