/*
 * Runs an event loop owned by the thread from getThread, taking work from three sources: an
 * unconfined-task queue served first, a lock-free ready queue, and a delayed-task heap. Before
 * each dequeue, due entries in the heap are moved into the ready queue. The ready-queue field
 * holds null, one bare Runnable, a TaskQueueCore or the CLOSED_EMPTY marker, and is changed only
 * by compare-and-swap through Unsafe offsets. processNextEvent runs at most one task and returns
 * how many nanoseconds the caller may wait. After shutdown sets the completed flag, enqueue and
 * schedule pass work to FallbackExecutor instead.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

import sun.misc.Unsafe;
import kotlin.coroutines.CoroutineContext;

public abstract class ThreadEventLoop extends MainDispatcher implements DelayScheduler {
    public static final int NOT_SET;
    /**
     * Unsafe offsets of the three volatile fields below; every read and swap of those fields goes
     * through them.
     */
    public static final long QUEUE_OFFSET;
    public static final long DELAYED_OFFSET;
    public static final long IS_COMPLETED_OFFSET;
    /**
     * Ready queue: null when empty, a lone Runnable, a TaskQueueCore once a second task arrives or
     * shutdown wraps a lone task, or CLOSED_EMPTY after shutdown found it empty.
     */
    private volatile Object _queue$volatile;
    /**
     * Delayed-task heap, created lazily by schedule; entries are removed from it only while
     * synchronized on it.
     */
    private volatile Object _delayed$volatile;
    /**
     * Becomes 1 when shutdown starts; enqueueImpl and schedule check it before touching the
     * queues.
     */
    private volatile int _isCompleted$volatile;

    /**
     * Changed only by incrementUseCount and decrementUseCount; falling to zero or below can
     * trigger shutdown.
     */
    public long useCount;

    /**
     * Created on first use by addUnconfinedTask; processNextEvent runs one task from it before
     * looking at the ready queue.
     */
    public RangeStack unconfinedQueue;

    /**
     * Set by any non-unconfined use; decrementUseCount shuts down only when it is true.
     */
    public boolean shutdownRequested;

    static {
        // Offsets are resolved once; a reflection failure is rethrown unchanged through
        // sneakyThrow, which fails class initialisation.
        try {
            NOT_SET = 0;
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            QUEUE_OFFSET = unsafe.objectFieldOffset(ThreadEventLoop.class.getDeclaredField("_queue$volatile"));
            DELAYED_OFFSET = unsafe.objectFieldOffset(ThreadEventLoop.class.getDeclaredField("_delayed$volatile"));
            IS_COMPLETED_OFFSET = unsafe.objectFieldOffset(ThreadEventLoop.class.getDeclaredField("_isCompleted$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Clears the thread-local current loop, then sets the completed flag so enqueueImpl and
     * schedule refuse new work, closes the ready queue, runs ready tasks until processNextEvent
     * reports a positive wait, and finally hands every remaining delayed task to enqueueDelayed.
     */
    public void shutdown() {
        LoopThreadLocal.CURRENT.set(null);
        UnsafeHolder.UNSAFE.putIntVolatile(this, IS_COMPLETED_OFFSET, 1);
        MarkerSymbol closedEmpty = WidgetLayoutUtils.CLOSED_EMPTY;
        long queueOffset = QUEUE_OFFSET;
        // A TaskQueueCore is closed in place, a lone Runnable is wrapped in a new core so it still
        // gets run, null is swapped for CLOSED_EMPTY, and CLOSED_EMPTY means already closed; a
        // lost swap rereads the field and retries.
        closeQueue:
        while (true) {
            Object hw = UnsafeHolder.UNSAFE.getObjectVolatile(this, queueOffset);
            if (hw != null) {
                if (hw instanceof TaskQueueCore) {
                    ((TaskQueueCore) hw).close();
                    break;
                }
                if (hw != closedEmpty) {
                    final TaskQueueCore la = new TaskQueueCore(8, true);
                    la.addLast((Runnable) hw);
                    Unsafe unsafe;
                    do {
                        unsafe = UnsafeHolder.UNSAFE;
                        if (unsafe.compareAndSwapObject(this, QUEUE_OFFSET, hw, la)) {
                            break closeQueue;
                        }
                    } while (unsafe.getObjectVolatile(this, queueOffset) == hw);
                    continue;
                }
                break;
            }
            Unsafe unsafe;
            do {
                unsafe = UnsafeHolder.UNSAFE;
                if (unsafe.compareAndSwapObject(this, QUEUE_OFFSET, null, closedEmpty)) {
                    break closeQueue;
                }
            } while (unsafe.getObjectVolatile(this, queueOffset) == null);
        }

        // The body is empty on purpose: each call runs one task and returns 0 while more work may
        // be ready.
        while (processNextEvent() <= 0L) {
        }

        // One timestamp is passed with every delayed task handed off here, so all of them share
        // the same base time.
        long baseTime = System.nanoTime();
        while (true) {
			TaskHeap hd=(DelayedQueue)UnsafeHolder.UNSAFE.getObjectVolatile(this,DELAYED_OFFSET);
			if(hd==null){
				return;
			}
			ScheduledTask remove;
			// The head is taken while holding the heap's monitor; repeating until the heap is
			// empty hands off every entry.
			synchronized(hd){
				if(hd.size()>0){
					remove=hd.removeAt(0);
				}else{
					remove=null;
				}
			}
			ScheduledTask removedNode= remove;
            if (removedNode == null) break;
            enqueueDelayed(baseTime, removedNode);
        }
    }

    /**
     * Moves due heap heads into the ready queue one per pass, each pass under the heap's monitor,
     * and stops at the first head that is not yet due or that enqueueImpl refuses.
     */
    public final void moveExpiredDelayedTasks() {
        TaskHeap delayedQueue = (DelayedQueue)UnsafeHolder.UNSAFE
            .getObjectVolatile(this, DELAYED_OFFSET);
		if(delayedQueue==null){
			return;
		}
		if(delayedQueue.size()==0){
			return;
		}
		long baseTime=System.nanoTime();
		ScheduledTask delayedTask;
        do {
            synchronized(delayedQueue){
                ScheduledTask[] items=delayedQueue.items;
                delayedTask=null;
                ScheduledTask first;
                if(items!=null){
                    first=items[0];
                }else{
                    first=null;
                }
                // The due test subtracts nanoTime values instead of comparing them, so it holds
                // across counter wrap-around; example: baseTime 1000 and task time 900 give 100 >=
                // 0, so it is due. The task is removed only after enqueueImpl accepts it, so a
                // refused task stays at the head.
                if(first!=null && (baseTime-first.nanoTime>=0L ? enqueueImpl(first) : false)){
                    delayedTask=delayedQueue.removeAt(0);
                }
            }
        } while (delayedTask != null);
    }

    /**
     * Returns 0 after running a task or when work is already waiting, the nanoseconds until the
     * earliest delayed task, or Long.MAX_VALUE when nothing is pending or the queue is
     * CLOSED_EMPTY.
     */
    public final long processNextEvent(){
        MarkerSymbol closedEmpty = WidgetLayoutUtils.CLOSED_EMPTY;
        long queueOffset = QUEUE_OFFSET;
        if (!processUnconfinedEvent()) {
            moveExpiredDelayedTasks();
            ScheduledTask earliestTask;
            Unsafe unsafe;
            Runnable task;
            // A core reporting REMOVE_FROZEN is replaced by its successor and polled again; a lone
            // Runnable is taken by swapping the field to null; null or CLOSED_EMPTY gives no task.
            dequeue:
            while (true) {
                unsafe = UnsafeHolder.UNSAFE;
                Object lv = unsafe.getObjectVolatile(this, queueOffset);
                earliestTask = null;
                if (lv != null) {
                    if (lv instanceof TaskQueueCore) {
                        TaskQueueCore core = (TaskQueueCore) lv;
                        Object result = core.pollFirst();
                        if (result != TaskQueueCore.REMOVE_FROZEN) {
                            task = (Runnable) result;
                            break;
                        }
                        TaskQueueCore next = core.next();
                        Unsafe unsafe1;
                        // Retries only while the field still holds this core; if another thread
                        // already replaced it, the outer loop rereads.
                        do {
                            unsafe1 = UnsafeHolder.UNSAFE;
                        } while (!unsafe1.compareAndSwapObject(this, QUEUE_OFFSET, lv, next)
                                && unsafe1.getObjectVolatile(this, queueOffset) == lv);
                        continue;
                    }
                    if (lv != closedEmpty) {
                        do {
                            unsafe = UnsafeHolder.UNSAFE;
                            if (unsafe.compareAndSwapObject(this, QUEUE_OFFSET, lv, null)) {
                                task = (Runnable) lv;
                                break dequeue;
                            }
                        } while (unsafe.getObjectVolatile(this, queueOffset) == lv);
                        continue;
                    }
                }
                task = null;
                break;
            }

            if (task != null) {
                task.run();
                return 0L;
            }

            RangeStack hwt = unconfinedQueue;
            // True when the unconfined queue is absent or empty; a pending unconfined task instead
            // means no wait, so 0 is returned.
            if ((hwt != null && !hwt.isEmpty() ? 0L : Long.MAX_VALUE) != 0L) {
                 Object hw = unsafe.getObjectVolatile(this, queueOffset);
				 if(hw!=null){
					if(!(hw instanceof TaskQueueCore)){
						if(hw==closedEmpty){
							return Long.MAX_VALUE;
						}
						return 0L;
					}
					long state=unsafe.getLongVolatile((TaskQueueCore)hw,TaskQueueCore.STATE_OFFSET);
					// head and tail indices differ: the queue still holds tasks
					if((int)(0x3fffffffL & state)!=(int)((state & 0xfffffffc0000000L) >> 30)){
						return 0L;
					}
				 }
				 // The ready queue is empty, so the wait comes from the earliest delayed task, and
				 // an overdue one gives 0; example: task time 5000 and now 4200 give 800 ns.
				 TaskHeap dq=(DelayedQueue)unsafe.getObjectVolatile(this,DELAYED_OFFSET);
				 if(dq!=null){
					synchronized(dq){
						ScheduledTask[] items=dq.items;
						if(items!=null){
							earliestTask=items[0];
						}
					}
					if(earliestTask!=null){
						long timeLeft=earliestTask.nanoTime-System.nanoTime();
						if(timeLeft<0L){
							return 0L;
						}
						return timeLeft;
					}
				 }
				 return Long.MAX_VALUE;
            }

            return 0L;
        }

        return 0L;
    }

    /**
     * The context is ignored; every dispatched block goes through enqueue.
     */
    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
		this.enqueue(block);
    }

    /**
     * True only when the unconfined queue, the delayed heap and the ready queue are all empty; a
     * CLOSED_EMPTY queue counts as empty, a lone Runnable does not.
     */
    public final boolean isEmpty(){
        RangeStack hwt = unconfinedQueue;
        if (hwt != null ? hwt.isEmpty() : true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            TaskHeap delayedQueue = (DelayedQueue) unsafe.getObjectVolatile(this, DELAYED_OFFSET);
            if (delayedQueue != null && delayedQueue.size() != 0) {
                return false;
            }
            Object hw = unsafe.getObjectVolatile(this, QUEUE_OFFSET);
            if (hw != null) {
                if (hw instanceof TaskQueueCore) {
                    long state = unsafe.getLongVolatile((TaskQueueCore) hw, TaskQueueCore.STATE_OFFSET);
                    return (int) (0x3fffffffL & state) == (int) ((state & 0xfffffffc0000000L) >> 30);
                }
                if (hw != WidgetLayoutUtils.CLOSED_EMPTY) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Default hand-off of a delayed task this loop will not run, used after shutdown or when
     * scheduleTask returns 1; subclasses may override it.
     */
    public void enqueueDelayed(long baseTime, ScheduledTask delayedTask) {
		FallbackExecutor.INSTANCE.schedule(baseTime, delayedTask);
    }

    /**
     * Due delayed tasks are moved first so they are queued before block. If the ready queue
     * accepts block, the loop thread is unparked unless the caller is that thread; if it refuses,
     * FallbackExecutor takes block.
     */
    public void enqueue(Runnable block) {
		this.moveExpiredDelayedTasks();
        if (enqueueImpl(block)) {
            Thread currentThread=this.getThread();
			if(Thread.currentThread()!=currentThread){
				LockSupport.unpark(currentThread);
			}
            return;
        }
		FallbackExecutor.INSTANCE.enqueue(block);
    }

    /**
     * Tasks are added with addLast here and taken with removeFirst by processUnconfinedEvent.
     */
    public final void addUnconfinedTask(PendingTask task) {
        RangeStack hwt = unconfinedQueue;
        if (hwt == null) {
            hwt = new RangeStack();
            unconfinedQueue = hwt;
        }
        hwt.addLast(task);
    }

    /**
     * Returns false once the completed flag is 1, the queue is CLOSED_EMPTY or the core's addLast
     * returns 2. A null field is swapped for block itself; a lone Runnable is replaced by a new
     * TaskQueueCore(8, true) holding both; a core's addLast returning 0 means added, 1 means move
     * the field to core.next() and retry, and any other value retries.
     */
    public final boolean enqueueImpl(Runnable block) {
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long queueOffset = QUEUE_OFFSET;
            Object hw = unsafe.getObjectVolatile(this, queueOffset);
            if (unsafe.getIntVolatile(this, IS_COMPLETED_OFFSET) == 1) {
                return false;
            }
            if (hw == null) {
                Unsafe unsafe1;
                do {
                    unsafe1 = UnsafeHolder.UNSAFE;
                    if (unsafe1.compareAndSwapObject(this, QUEUE_OFFSET, null, block)) {
                        return true;
                    }
                } while (unsafe1.getObjectVolatile(this, queueOffset) == null);
                continue;
            }
            if (!(hw instanceof TaskQueueCore)) {
                if (hw == WidgetLayoutUtils.CLOSED_EMPTY) {
                    return false;
                }
                TaskQueueCore la = new TaskQueueCore(8, true);
                la.addLast((Runnable) hw);
                la.addLast(block);
                Unsafe unsafe1;
                do {
                    unsafe1 = UnsafeHolder.UNSAFE;
                    if (unsafe1.compareAndSwapObject(this, QUEUE_OFFSET, hw, la)) {
                        return true;
                    }
                } while (unsafe1.getObjectVolatile(this, queueOffset) == hw);
                continue;
            }
            TaskQueueCore core = (TaskQueueCore) hw;
            int result = core.addLast(block);
            if (result == 0) {
                break;
            }
            if (result != 1) {
                if (result != 2) {
                    continue;
                }
                return false;
            }
            // Install the successor core, stopping once this swap wins or another thread has
            // changed the field, then retry the add.
            TaskQueueCore next = core.next();
            Unsafe unsafe1;
            do {
                unsafe1 = UnsafeHolder.UNSAFE;
            } while (!unsafe1.compareAndSwapObject(this, QUEUE_OFFSET, hw, next)
                    && unsafe1.getObjectVolatile(this, queueOffset) == hw);
        }
        return true;
    }

    /**
     * Registers delayedTask in the heap, creating the heap on first use with timeNow set to when.
     * scheduleTask's result decides the rest: 0 means queued, and if the task is now the heap head
     * the loop thread is unparked to recompute its wait; 1, also forced after shutdown, sends the
     * task to enqueueDelayed; 2 does nothing; any other value fails an assertion.
     */
    public final void schedule(long when, ScheduledTask delayedTask) {
        long delayedOffset = DELAYED_OFFSET;
        Unsafe unsafe = UnsafeHolder.UNSAFE;
        int scheduleResult;
        if (unsafe.getIntVolatile(this, IS_COMPLETED_OFFSET) == 1) {
            scheduleResult = 1;
        } else {
            DelayedQueue delayedQueue = (DelayedQueue) unsafe.getObjectVolatile(this, delayedOffset);
            if (delayedQueue == null) {
                DelayedQueue newQueue = new DelayedQueue();
                newQueue.timeNow = when;
                // Only one new heap wins the swap; the field is reread afterwards so a losing
                // caller uses the winner's heap.
                do {
                    unsafe = UnsafeHolder.UNSAFE;
                } while (!unsafe.compareAndSwapObject(this, DELAYED_OFFSET, null, newQueue)
                        && unsafe.getObjectVolatile(this, delayedOffset) == null);
                delayedQueue = (DelayedQueue) unsafe.getObjectVolatile(this, delayedOffset);
            }
            scheduleResult = delayedTask.scheduleTask(when, delayedQueue, this);
        }
        if (scheduleResult != 0) {
            if (scheduleResult == 1) {
                enqueueDelayed(when, delayedTask);
                return;
            }
            if (scheduleResult != 2) {
                AssertUtil.fail("unexpected result");
                return;
            }
        } else {
            TaskHeap delayedQueue = (DelayedQueue) unsafe.getObjectVolatile(this, delayedOffset);
            ScheduledTask first = null;
            if (delayedQueue != null) {
                synchronized (delayedQueue) {
                    ScheduledTask[] items = delayedQueue.items;
                    if (items != null) {
                        first = items[0];
                    }
                }
            }
            if (first == delayedTask) {
                Thread currentThread = this.getThread();
                if (Thread.currentThread() != currentThread) {
                    LockSupport.unpark(currentThread);
                }
            }
        }
    }

    /**
     * Schedules a ResumeTask due at now plus the delay, then registers a cancel handler that
     * refers to that task. Example: 1500 ms gives 1,500,000,000 ns. The 9223372036854 ms cap keeps
     * the product below Long.MAX_VALUE, zero or negative delays give 0, and delays of
     * Long.MAX_VALUE / 2 ns or more schedule nothing.
     */
    @Override
    public final void resumeAfterDelay(long timeMillis, ResumableContinuation continuation) {
        // milliseconds to nanoseconds, saturating on overflow
        long timeNanos = 0L;
        if (timeMillis > 0L) {
            if (timeMillis >= 9223372036854L) {
                timeNanos = Long.MAX_VALUE;
            } else {
                timeNanos = 1000000L * timeMillis;
            }
        }
        if (timeNanos < 4611686018427387903L) {
            long now = System.nanoTime();
            ResumeTask resumeTask = new ResumeTask(this, timeNanos + now, continuation);
            // The schedule call gets the current time; the task itself carries its due time.
            schedule(now, resumeTask);
            continuation.invokeOnCancel(new CancelHandler(resumeTask, (byte) 2));
        }
    }

    /**
     * After ParallelismCheck.validate, a non-null name yields a NamedLoopDispatcher around this
     * loop, otherwise this loop is returned.
     */
    @Override
    public final MainDispatcher withParallelism(int parallelism, String name) {
        ParallelismCheck.validate(parallelism);
        if (name != null) {
            return new NamedLoopDispatcher(this, name);
        }
        return this;
    }

    /**
     * Runs the head of the unconfined queue, if any, and reports whether a task ran;
     * processNextEvent returns 0 right after a true result.
     */
    public final boolean processUnconfinedEvent()  {
        RangeStack hwt = this.unconfinedQueue;
		if(hwt!=null){
			PendingTask pendingTask=(PendingTask)(hwt.isEmpty()?null:hwt.removeFirst());
			if (pendingTask != null) {
				pendingTask.run();
				return true;
			}
		}
        return false;
    }

    // unconfined uses are counted in the upper 32 bits
    public final void incrementUseCount(boolean unconfined) {
        // Example: one unconfined use and two other uses give 4294967296 + 2 = 4294967298.
        this.useCount=(unconfined?4294967296L:1L)+this.useCount;
        if (!unconfined) {
            this.shutdownRequested = true;
        }
    }

    /**
     * Subtracts the same weight and shuts down once the count is zero or below and a
     * non-unconfined use was recorded; example: increment(true) then decrement(true) returns to 0,
     * but with shutdownRequested still false the loop keeps running.
     */
    public final void decrementUseCount(boolean unconfined) {
		if((this.useCount-=unconfined?4294967296L:1L)<=0L && this.shutdownRequested){
			this.shutdown();
		}
    }

    /**
     * The loop's owning thread; enqueue and schedule unpark it when called from another thread.
     */
    public abstract Thread getThread();

    /**
     * Throws thrown as it is: the cast to T is erased, so checked exceptions escape without being
     * declared or wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
