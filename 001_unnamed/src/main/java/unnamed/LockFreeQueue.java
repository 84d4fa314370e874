package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Lock-free queue backed by a chain of segments; a frozen segment is replaced by its successor.
 */
public class LockFreeQueue<E> {
    /**
     * The field name string must match _cur$volatile exactly, or the updater cannot be created.
     */
    public static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class,
            "_cur$volatile");
    /**
     * The first segment is created with capacity 8.
     */
    private volatile Object _cur$volatile = new QueueSegment<>(8, false);

    public final void close() {
        while (true) {
            QueueSegment cur = (QueueSegment) updater.get(this);
            // Returns once a segment closes. Otherwise it moves _cur past that segment and retries
            // on the next one.
            if (cur.close()) {
                return;
            }
            QueueSegment next = cur.next();
            // Stops once this thread swapped, or another thread already moved _cur past cur. The
            // head segment therefore only advances.
            while (!updater.compareAndSet(this, cur, next) && updater.get(this) == cur) {}
        }
    }

    public final boolean addLast(Runnable element) {
        while (true) {
            QueueSegment cur = (QueueSegment) updater.get(this);
            // 0: added, 1: segment frozen, move on to the next one, 2: queue closed
            int result = cur.addLast(element);
            if (result == 0) {
                return true;
            }
            // A result other than 0, 1 or 2 retries the same segment.
            if (result != 1) {
                if (result != 2) {
                    continue;
                }
                return false;
            }
            QueueSegment next = cur.next();
            while (!updater.compareAndSet(this, cur, next) && updater.get(this) == cur) {}
        }
    }

    public final E removeFirst() {
        while (true) {
            QueueSegment cur = (QueueSegment) updater.get(this);
            Object element = cur.removeFirstOrNull();
            if (element != QueueSegment.FROZEN) {
                return (E) element;
            }
            QueueSegment next = cur.next();
            while (!updater.compareAndSet(this, cur, next) && updater.get(this) == cur) {}
        }
    }

    public final int size() {
        QueueSegment cur = (QueueSegment) updater.get(this);
        long state = QueueSegment.stateUpdater.get(cur);
        // Head and tail indices are packed into the state word; their difference is the element count.
        return (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state) & 0x3fffffff;
    }
}
