/*
 * Gives atomic access to five reference fields of waiter and result nodes, using
 * AtomicReferenceFieldUpdater instances supplied by the caller. The thread and next fields get
 * lazySet writes. The waiters, prev and state fields get compare-and-set. Each compare-and-set
 * loops until it succeeds or the field no longer holds the expected value. A false result
 * therefore means another thread changed the field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class NodeFieldUpdaters extends BytesUtil {

    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater prevUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;

    /**
     * The argument order binds the updaters to the fields: thread, next, prev, waiters, then
     * state. Swapping two of them would write to the wrong field.
     */
    public NodeFieldUpdaters(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.prevUpdater = atomicReferenceFieldUpdater3;
        this.waitersUpdater = atomicReferenceFieldUpdater4;
        this.stateUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public final void lazySetThread(WaiterNode node, Thread newValue) {
        // lazySet is an ordered write without a full fence, so other threads may see the new
        // thread value only after a short delay.
        this.threadUpdater.lazySet(node, newValue);
    }

    @Override
    public final boolean casWaiters(ResultSink node, ExecutorTask expect, ExecutorTask update) {
        // Retries while the field still equals expect. For example, with expect A and the field
        // now B, the loop exits and returns false.
        do {
            if (this.waitersUpdater.compareAndSet(node, expect, update)) {
                return true;
            }
        } while (this.waitersUpdater.get(node) == expect);
        return false;
    }

    @Override
    public final void lazySetNext(WaiterNode node, WaiterNode newValue) {
        this.nextUpdater.lazySet(node, newValue);
    }

    @Override
    public final boolean casPrev(ResultSink node, WaiterNode expect, WaiterNode update) {
        do {
            if (this.prevUpdater.compareAndSet(node, expect, update)) {
                return true;
            }
        } while (this.prevUpdater.get(node) == expect);
        return false;
    }

    @Override
    public final boolean casState(ResultSink node, Object expect, Object update) {
        do {
            if (this.stateUpdater.compareAndSet(node, expect, update)) {
                return true;
            }
        } while (this.stateUpdater.get(node) == expect);
        return false;
    }
}
