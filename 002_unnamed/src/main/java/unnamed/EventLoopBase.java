/*
 * Runs an event loop. Tasks reach a lock-free main queue through dispatch, enqueueAndUnpark or
 * tryEnqueue. Delayed tasks wait in a deadline-ordered heap until drainDelayedTasks moves them
 * over, and processNextTask runs one task and reports how long the caller may wait. The three
 * volatile fields are read and swapped only through Unsafe, using the offsets found in the static
 * initializer. shutdown closes the queue and sets the completed flag so later work goes to
 * FallbackEventLoop, then runs what is left and hands pending delayed tasks on. getThread names
 * the thread that is unparked when new work arrives.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

import sun.misc.Unsafe;

public abstract class EventLoopBase extends CoroutineDispatcher implements Delay {
    public static final int SCHEDULED_RESULT;
    public static final long QUEUE_OFFSET;
    public static final long DELAYED_OFFSET;
    public static final long COMPLETED_OFFSET;
    /**
     * Heap of DelayedTask ordered by deadline and created lazily by reschedule. items[0] is the
     * earliest task and is read under the heap's lock.
     */
    private volatile Object _delayed$volatile;
    /**
     * Set to 1 by shutdown; once it is 1, tryEnqueue refuses work and reschedule routes tasks to
     * the fallback.
     */
    private volatile int _isCompleted$volatile;
    /**
     * Holds null when empty, a single Runnable, a TaskQueueCore once two or more tasks were
     * queued, or the CLOSED_EMPTY marker after shutdown closed an empty queue.
     */
    private volatile Object _queue$volatile;
    /**
     * Set only by incrementUseCount with false and never cleared here; decrementUseCount shuts the
     * loop down only while it is set.
     */
    public boolean isUnconfinedQueueDraining;
    /**
     * Packs two counters. Calls with true add 4294967296 (2^32) and calls with false add 1, so the
     * low 32 bits count one kind and the upper bits count the other.
     */
    public long useCount;
    /**
     * Separate queue of QueuedTask, created on the first enqueue. processNextTask runs its tasks
     * before anything in the main queue. It is a plain field with no atomic access.
     */
    public TaskDeque bufferedQueue;

    static {
        try {
            SCHEDULED_RESULT = 0;
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            QUEUE_OFFSET = unsafe.objectFieldOffset(EventLoopBase.class.getDeclaredField("_queue$volatile"));
            DELAYED_OFFSET = unsafe.objectFieldOffset(EventLoopBase.class.getDeclaredField("_delayed$volatile"));
            COMPLETED_OFFSET = unsafe.objectFieldOffset(EventLoopBase.class.getDeclaredField("_isCompleted$volatile"));
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Due delayed tasks are moved in first so they stay ahead of the new runnable. If tryEnqueue
     * refuses the task because the loop is completed or closed, FallbackEventLoop takes it.
     * Otherwise the loop thread is unparked in case it is waiting; this is skipped when the caller
     * is that thread.
     */
    public void enqueueAndUnpark(Runnable runnable) {
        drainDelayedTasks();
        if (!tryEnqueue(runnable)) {
            FallbackEventLoop.INSTANCE.enqueueAndUnpark(runnable);
            return;
        }
        Thread thread = getThread();
        if (Thread.currentThread() != thread) {
            LockSupport.unpark(thread);
        }
    }

    /**
     * Schedules a DelayedResumeTask due at the current nanoTime plus the converted delay; for
     * example, j = 5 gives a deadline 5,000,000 ns ahead. Zero or negative j gives a task that is
     * already due. The cancellation handler is bound to that task.
     */
    @Override
    public final void scheduleResumeAfterDelay(long j, CancellableContinuation continuation) {
        // milliseconds to nanoseconds, saturating on overflow
        long timeNanos = 0L;
        if (j > 0L) {
            // 9223372036854 is Long.MAX_VALUE divided by 1,000,000, rounded down, so any j at or
            // above it would overflow the multiplication.
            if (j >= 9223372036854L) {
                timeNanos = Long.MAX_VALUE;
            } else {
                timeNanos = 1000000L * j;
            }
        }
        // This bound is half of Long.MAX_VALUE; at or above it nothing is scheduled and this
        // method never resumes the continuation.
        if (timeNanos < 4611686018427387903L) {
            long nanoTime = System.nanoTime();
            DelayedResumeTask task = new DelayedResumeTask(this, timeNanos + nanoTime, continuation);
            reschedule(nanoTime, task);
            continuation.invokeOnCancellation(new CancellationDisposer(task, (byte) 2));
        }
    }

    /**
     * i is only validated. A non-null name wraps this loop in a DispatcherWrapper; otherwise the
     * loop itself is returned.
     */
    @Override
    public final CoroutineDispatcher limitedParallelism(int i, String str) {
        LifecycleUtils.checkParallelism(i);
        return str != null ? new DispatcherWrapper(this, str) : this;
    }

    /**
     * The context is ignored; every runnable goes through enqueueAndUnpark.
     */
    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        enqueueAndUnpark(runnable);
    }

    /**
     * Subtracts the same unit that incrementUseCount added for the same flag. For example,
     * incrementUseCount(false) makes useCount 1 and sets the flag, and decrementUseCount(false)
     * brings it to 0, so shutdown runs. With only true-unit calls the flag stays clear and
     * shutdown is never triggered here.
     */
    public final void decrementUseCount(boolean z) {
        if ((useCount -= z ? 4294967296L : 1L) <= 0L && isUnconfinedQueueDraining) {
            shutdown();
        }
    }

    /**
     * Default route for delayed tasks this loop can no longer hold, used by reschedule and
     * shutdown; subclasses may override it.
     */
    public void enqueueDelayedFallback(long j, DelayedTask task) {
        FallbackEventLoop.INSTANCE.reschedule(j, task);
    }

    /**
     * Appends to bufferedQueue, creating it on first use. Unlike enqueueAndUnpark, this does not
     * unpark the loop thread.
     */
    public final void enqueue(QueuedTask task) {
        TaskDeque queue = this.bufferedQueue;
        if (queue == null) {
            queue = new TaskDeque();
            bufferedQueue = queue;
        }
        queue.addLast(task);
    }

    public final void incrementUseCount(boolean z) {
        useCount = (z ? 4294967296L : 1L) + useCount;
        if (!z) {
            isUnconfinedQueueDraining = true;
        }
    }

    /**
     * Thread that enqueueAndUnpark and reschedule unpark when new work arrives from another
     * thread.
     */
    public abstract Thread getThread();

    /**
     * True only when bufferedQueue is null or empty, the delayed heap is null or holds no tasks,
     * and the main queue is null, the closed marker or a TaskQueueCore with no entries. A single
     * Runnable in the main queue counts as pending work.
     */
    public final boolean isEmpty() {
        TaskDeque arrayQueue = this.bufferedQueue;
        if (arrayQueue != null ? arrayQueue.isEmpty() : true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            TaskHeap delayed = (FrameState) unsafe.getObjectVolatile(this, DELAYED_OFFSET);
            if (delayed != null && delayed.size() != 0) {
                return false;
            }
            Object obj = unsafe.getObjectVolatile(this, QUEUE_OFFSET);
            if (obj != null) {
                if (obj instanceof TaskQueueCore) {
                    // empty when the head and tail indices packed in the state match
                    long state = unsafe.getLongVolatile((TaskQueueCore) obj, TaskQueueCore.STATE_OFFSET);
                    // The masks take bits 0 to 29 and bits 30 to 59 of the state as the two 30-bit
                    // indices.
                    return ((int) (1073741823L & state)) == ((int) ((state & 1152921503533105152L) >> 30));
                }
                if (obj != ComposableLambdas.CLOSED_EMPTY) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Removes and runs the head of bufferedQueue. It returns false when that queue is null or
     * empty, so processNextTask falls through to the main queue.
     */
    public final boolean runOneQueued() {
        TaskDeque queue = this.bufferedQueue;
        if (queue != null) {
            QueuedTask task = (QueuedTask) (queue.isEmpty() ? null : queue.removeFirst());
            if (task != null) {
                task.run();
                return true;
            }
        }
        return false;
    }

    /**
     * Takes nanoTime once, then repeatedly moves the heap head into the main queue while it is
     * due. Each step holds the heap lock and removes the head only after tryEnqueue accepted it,
     * so a refused task stays in the heap and ends the loop. The due test subtracts instead of
     * comparing, which stays correct when nanoTime wraps; for example, deadline 100 at now 150
     * gives 50, so the task is due.
     */
    public final void drainDelayedTasks() {
        TaskHeap delayed = (FrameState) UnsafeAccess.UNSAFE.getObjectVolatile(this, DELAYED_OFFSET);
        if (delayed != null) {
            if (delayed.size() == 0) {
                return;
            }
            long nanoTime = System.nanoTime();
            DelayedTask removed;
            do {
                synchronized (delayed) {
                    DelayedTask[] tasks = delayed.items;
                    removed = null;
                    DelayedTask first;
                    if (tasks != null) {
                        first = tasks[0];
                    } else {
                        first = null;
                    }
                    // move the earliest task to the queue once it is due
                    if (first != null && (nanoTime - first.nanoTime >= 0L ? tryEnqueue(first) : false)) {
                        removed = delayed.removeAt(0);
                    }
                }
            } while (removed != null);
        }
    }

    /**
     * Lock-free insert that retries until the queue field settles. It returns false when the
     * completed flag is 1, the field holds the closed marker, or TaskQueueCore.addLast returns 2.
     * An empty field takes the runnable itself. A single Runnable is replaced by a new
     * TaskQueueCore of capacity 8 holding the old task first and the new one second, keeping their
     * order. Each inner CAS loop keeps trying while the field still holds the value it read, and
     * returns to the outer loop once another thread changed it.
     */
    public final boolean tryEnqueue(Runnable runnable) {
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = QUEUE_OFFSET;
            Object queue = unsafe.getObjectVolatile(this, offset);
            if (unsafe.getIntVolatile(this, COMPLETED_OFFSET) == 1) {
                return false;
            }
            if (queue == null) {
                Unsafe unsafe1;
                do {
                    unsafe1 = UnsafeAccess.UNSAFE;
                    if (unsafe1.compareAndSwapObject(this, QUEUE_OFFSET, null, runnable)) {
                        return true;
                    }
                } while (unsafe1.getObjectVolatile(this, offset) == null);
                continue;
            }
            if (!(queue instanceof TaskQueueCore)) {
                if (queue == ComposableLambdas.CLOSED_EMPTY) {
                    return false;
                }
                TaskQueueCore list = new TaskQueueCore(8, true);
                list.addLast((Runnable) queue);
                list.addLast(runnable);
                Unsafe unsafe1;
                do {
                    unsafe1 = UnsafeAccess.UNSAFE;
                    if (unsafe1.compareAndSwapObject(this, QUEUE_OFFSET, queue, list)) {
                        return true;
                    }
                } while (unsafe1.getObjectVolatile(this, offset) == queue);
                continue;
            }
            TaskQueueCore core = (TaskQueueCore) queue;
            int result = core.addLast(runnable);
            // Result 0 means the runnable was added; the break reaches the final return true.
            if (result == 0) {
                break;
            }
            // Result 1 makes the loop install core.next() in the field and retry there; any result
            // other than 0, 1 or 2 also retries.
            if (result != 1) {
                if (result != 2) {
                    continue;
                }
                return false;
            }
            TaskQueueCore next = core.next();
            Unsafe unsafe1;
            do {
                unsafe1 = UnsafeAccess.UNSAFE;
            } while (!unsafe1.compareAndSwapObject(this, QUEUE_OFFSET, queue, next)
                    && unsafe1.getObjectVolatile(this, offset) == queue);
        }
        return true;
    }

    /**
     * Clears the thread-local current loop and sets the completed flag before closing the queue,
     * so tryEnqueue refuses new work from then on. A TaskQueueCore is closed, a single Runnable is
     * moved into a new core, and an empty field is replaced by the closed marker. Remaining tasks
     * are then run, and every delayed task left in the heap is handed to enqueueDelayedFallback
     * with one shared nanoTime.
     */
    public void shutdown() {
        CurrentEventLoop.THREAD_LOCAL.set(null);
        UnsafeAccess.UNSAFE.putIntVolatile(this, COMPLETED_OFFSET, 1);
        ConsumeParams closed = ComposableLambdas.CLOSED_EMPTY;
        long offset = QUEUE_OFFSET;
        closeQueue: while (true) {
            Object objVolatile = UnsafeAccess.UNSAFE.getObjectVolatile(this, offset);
            if (objVolatile != null) {
                if (objVolatile instanceof TaskQueueCore) {
                    ((TaskQueueCore) objVolatile).close();
                    break;
                }
                if (objVolatile != closed) {
                    TaskQueueCore list = new TaskQueueCore(8, true);
                    list.addLast((Runnable) objVolatile);
                    Unsafe unsafe;
                    do {
                        unsafe = UnsafeAccess.UNSAFE;
                        if (unsafe.compareAndSwapObject(this, QUEUE_OFFSET, objVolatile, list)) {
                            break closeQueue;
                        }
                    } while (unsafe.getObjectVolatile(this, offset) == objVolatile);
                    continue;
                }
                break;
            }
            Unsafe unsafe;
            do {
                unsafe = UnsafeAccess.UNSAFE;
                if (unsafe.compareAndSwapObject(this, QUEUE_OFFSET, null, closed)) {
                    break closeQueue;
                }
            } while (unsafe.getObjectVolatile(this, offset) == null);
        }
        // processNextTask returns 0 while it ran something or more work is ready, so this loop
        // runs the queues dry.
        while (processNextTask() <= 0L) {}
        long nanoTime = System.nanoTime();
        while (true) {
            TaskHeap delayed = (FrameState) UnsafeAccess.UNSAFE.getObjectVolatile(this, DELAYED_OFFSET);
            if (delayed == null) {
                return;
            }
            DelayedTask node;
            synchronized (delayed) {
                if (delayed.size() > 0) {
                    node = delayed.removeAt(0);
                } else {
                    node = null;
                }
            }
            if (node == null) {
                break;
            }
            enqueueDelayedFallback(nanoTime, node);
        }
    }

    /**
     * Runs at most one task. It returns 0 if it ran one or more work is ready; otherwise it
     * returns the nanoseconds until the earliest delayed deadline, or Long.MAX_VALUE when nothing
     * is pending or the queue is closed. The order is bufferedQueue first, then due delayed tasks
     * are moved into the main queue, then one runnable is taken from it.
     */
    public final long processNextTask() {
        ConsumeParams closed = ComposableLambdas.CLOSED_EMPTY;
        long offset = QUEUE_OFFSET;
        if (!runOneQueued()) {
            drainDelayedTasks();
            DelayedTask node;
            Unsafe unsafe;
            Runnable runnable;
            dequeue: while (true) {
                unsafe = UnsafeAccess.UNSAFE;
                Object obj = unsafe.getObjectVolatile(this, offset);
                node = null;
                if (obj != null) {
                    if (obj instanceof TaskQueueCore) {
                        TaskQueueCore core = (TaskQueueCore) obj;
                        Object first = core.removeFirstOrNull();
                        // REMOVE_FROZEN means this core hands over to core.next(); the field is
                        // moved to the next core and the removal is retried there.
                        if (first != TaskQueueCore.REMOVE_FROZEN) {
                            runnable = (Runnable) first;
                            break;
                        }
                        TaskQueueCore next = core.next();
                        Unsafe unsafe1;
                        do {
                            unsafe1 = UnsafeAccess.UNSAFE;
                        } while (!unsafe1.compareAndSwapObject(this, QUEUE_OFFSET, obj, next)
                                && unsafe1.getObjectVolatile(this, offset) == obj);
                        continue;
                    }
                    // A single Runnable is claimed by swapping the field back to null, so only the
                    // caller whose CAS succeeds runs it.
                    if (obj != closed) {
                        do {
                            unsafe = UnsafeAccess.UNSAFE;
                            if (unsafe.compareAndSwapObject(this, QUEUE_OFFSET, obj, null)) {
                                runnable = (Runnable) obj;
                                break dequeue;
                            }
                        } while (unsafe.getObjectVolatile(this, offset) == obj);
                        continue;
                    }
                }
                runnable = null;
                break;
            }
            if (runnable != null) {
                runnable.run();
                return 0L;
            }
            TaskDeque arrayQueue = this.bufferedQueue;
            // The expression is nonzero exactly when bufferedQueue is null or empty; a non-empty
            // one leads to return 0 at the end.
            if ((arrayQueue != null && !arrayQueue.isEmpty() ? 0L : Long.MAX_VALUE) != 0L) {
                Object objVolatile = unsafe.getObjectVolatile(this, offset);
                if (objVolatile != null) {
                    if (!(objVolatile instanceof TaskQueueCore)) {
                        // A closed queue returns Long.MAX_VALUE at once, without consulting the
                        // delayed heap.
                        if (objVolatile == closed) {
                            return Long.MAX_VALUE;
                        }
                        return 0L;
                    }
                    long state = unsafe.getLongVolatile((TaskQueueCore) objVolatile, TaskQueueCore.STATE_OFFSET);
                    if (((int) (1073741823L & state)) != ((int) ((state & 1152921503533105152L) >> 30))) {
                        return 0L;
                    }
                }
                TaskHeap delayed = (FrameState) unsafe.getObjectVolatile(this, DELAYED_OFFSET);
                if (delayed != null) {
                    synchronized (delayed) {
                        DelayedTask[] tasks = delayed.items;
                        if (tasks != null) {
                            node = tasks[0];
                        }
                    }
                    if (node != null) {
                        // Time left for the head task; an overdue head returns 0. For example,
                        // deadline 100 at now 130 gives -30, which is returned as 0.
                        long delayNanos = node.nanoTime - System.nanoTime();
                        if (delayNanos < 0L) {
                            return 0L;
                        }
                        return delayNanos;
                    }
                }
                return Long.MAX_VALUE;
            }
            return 0L;
        }
        return 0L;
    }

    /**
     * Once the loop is completed, or when scheduleTask returns 1, the task goes to
     * enqueueDelayedFallback. Otherwise the heap is created on first use with j stored as
     * frameTime, and scheduleTask inserts the task. Result 2 needs no further step, and any result
     * outside 0 to 2 goes to ErrorUtils.fail.
     */
    public final void reschedule(long j, DelayedTask task) {
        long offset = DELAYED_OFFSET;
        Unsafe unsafe = UnsafeAccess.UNSAFE;
        int it;
        if (unsafe.getIntVolatile(this, COMPLETED_OFFSET) == 1) {
            it = 1;
        } else {
            FrameState delayed = (FrameState) unsafe.getObjectVolatile(this, offset);
            if (delayed == null) {
                FrameState newNode = new FrameState();
                newNode.frameTime = j;
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                } while (!unsafe.compareAndSwapObject(this, DELAYED_OFFSET, null, newNode)
                        && unsafe.getObjectVolatile(this, offset) == null);
                // Re-read after the CAS so that the heap installed by whichever thread won is the
                // one used.
                delayed = (FrameState) unsafe.getObjectVolatile(this, offset);
            }
            it = task.scheduleTask(j, delayed, this);
        }
        if (it != 0) {
            if (it == 1) {
                enqueueDelayedFallback(j, task);
                return;
            }
            if (it != 2) {
                ErrorUtils.fail("unexpected result");
                return;
            }
        } else {
            TaskHeap delayed = (FrameState) unsafe.getObjectVolatile(this, offset);
            DelayedTask nextNode = null;
            if (delayed != null) {
                synchronized (delayed) {
                    DelayedTask[] tasks = delayed.items;
                    if (tasks != null) {
                        nextNode = tasks[0];
                    }
                }
            }
            // wake the loop thread when the new task became the earliest one
            if (nextNode == task) {
                Thread thread = getThread();
                if (Thread.currentThread() != thread) {
                    LockSupport.unpark(thread);
                }
            }
        }
    }

    /**
     * Throws any Throwable without declaring it, because the cast to T is erased. The
     * RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
