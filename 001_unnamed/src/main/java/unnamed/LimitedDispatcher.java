/*
 * Caps how many tasks run at once on an underlying CoroutineDispatcher. dispatch and dispatchYield
 * queue each runnable and then, if a worker slot is free, start a LimitedWorker on the underlying
 * dispatcher. Each worker drains the shared queue until it is empty. The shared state is the
 * runningWorkers count, changed under lock: tryAcquireSlot raises it, while takeTask and a failing
 * drain loop lower it. Frame-callback methods are forwarded to a delegate.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LimitedDispatcher extends CoroutineDispatcher implements FrameCallbacks {
    /**
     * The field name string must match the declared volatile int field, or newUpdater throws when
     * the class loads.
     */
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater =
            AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers$volatile");

    public final FrameCallbacks $$delegate_0;

    /**
     * Guards each change of the worker count that must be checked against parallelism or the queue
     * size.
     */
    public final Object lock;

    public final LockFreeQueue<Runnable> queue;

    public final int parallelism;

    public final CoroutineDispatcher dispatcher;

    /**
     * Number of workers currently holding a slot, kept at or below parallelism by tryAcquireSlot.
     */
    private volatile int runningWorkers$volatile;

    // Runs queued tasks one after another, handing itself back to the dispatcher every 16 tasks.
    public final class LimitedWorker implements Runnable {
        public LimitedWorker(Runnable runnable) {
            this.task = runnable;
        }

        @Override
        public final void run() {
            Runnable r;
            try {
                // fuse counts the tasks run in this pass. From the 16th onward, the worker
                // re-dispatches itself whenever the underlying dispatcher says dispatch is needed,
                // giving other work there a turn; otherwise it keeps draining.
                for (int fuse = 0; ; ) {
                    try {
                        task.run();
                    } catch (Throwable th) {
                        // A failing task is reported to the coroutine exception handler and does
                        // not stop the worker.
                        CoroutineErrors.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th);
                    }
                    r = takeTask();
                    // When takeTask returns null it has already released this worker's slot, so
                    // the worker just ends.
                    if (r == null) {
                        return;
                    }
                    this.task = r;
                    if (++fuse >= 16) {
                        LimitedDispatcher __this1 = LimitedDispatcher.this;
                        if (DispatchedContinuationKt.safeIsDispatchNeeded(__this1.dispatcher, __this1)) {
                            LimitedDispatcher __this2 = LimitedDispatcher.this;
                            // The worker keeps its slot and its current task when it re-dispatches
                            // itself.
                            DispatchedContinuationKt.safeDispatch(__this2.dispatcher, __this2, this);
                            return;
                        }
                    }
                }
            } catch (Throwable th) {
                // Reached only if takeTask or the re-dispatch throws; the slot is released before
                // rethrowing so the count does not stay raised.
                LimitedDispatcher __this = LimitedDispatcher.this;
                synchronized (__this.lock) {
                    LimitedDispatcher.runningWorkersUpdater.decrementAndGet(__this);
                }
                throw th;
            }
        }

        /**
         * Next runnable to run, replaced by each task taken from the queue.
         */
        public Runnable task;
    }

    public LimitedDispatcher(CoroutineDispatcher coroutineDispatcher, int i) {
        FrameCallbacks frameCallbacks;
        if (coroutineDispatcher instanceof FrameCallbacks) {
            frameCallbacks = (FrameCallbacks) coroutineDispatcher;
        } else {
            frameCallbacks = null;
        }
        // Uses the wrapped dispatcher for frame callbacks when it implements FrameCallbacks, else
        // MainDispatcherHolder.mainDispatcher.
        this.$$delegate_0 = frameCallbacks == null ? MainDispatcherHolder.mainDispatcher : frameCallbacks;
        this.dispatcher = coroutineDispatcher;
        this.parallelism = i;
        this.queue = new LockFreeQueue<>();
        this.lock = new Object();
    }

    @Override
    public String toString() {
        return this.dispatcher + ".limitedParallelism(" + this.parallelism + ')';
    }

    /**
     * The check and the increment happen under one lock, so two callers cannot both take the last
     * slot; for example, with parallelism 2 and two workers running, it returns false.
     */
    public final boolean tryAcquireSlot() {
        synchronized (this.lock) {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = runningWorkersUpdater;
            if (atomicIntegerFieldUpdater.get(this) >= this.parallelism) {
                return false;
            }
            atomicIntegerFieldUpdater.incrementAndGet(this);
            return true;
        }
    }

    @Override
    public final Action2 obtainFrame(long j, TimeoutBlock timeoutBlock, CoroutineContext coroutineContext) {
        return this.$$delegate_0.obtainFrame(j, timeoutBlock, coroutineContext);
    }

    /**
     * Returns the next queued runnable, or null after giving up the caller's slot. After the
     * decrement, the queue is checked again under lock: if a runnable arrived in the meantime, the
     * slot is taken back and the loop retries, so that runnable is not left without a worker.
     */
    public final Runnable takeTask() {
        while (true) {
            Runnable r = this.queue.removeFirst();
            if (r != null) {
                return r;
            }
            synchronized (this.lock) {
                AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = runningWorkersUpdater;
                atomicIntegerFieldUpdater.decrementAndGet(this);
                if (this.queue.size() == 0) {
                    return null;
                }
                atomicIntegerFieldUpdater.incrementAndGet(this);
            }
        }
    }

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        // The runnable is queued before the slot check, so a worker about to finish can still find
        // it in takeTask. The unlocked read of the count is only a fast path; tryAcquireSlot makes
        // the decision.
        this.queue.addLast(runnable);
        if (runningWorkersUpdater.get(this) < this.parallelism) {
            if (tryAcquireSlot()) {
                // The new worker starts with the queue head rather than this runnable, keeping
                // queue order. Null means other workers already took everything, and the slot has
                // been released.
                Runnable r = takeTask();
                if (r != null) {
                    try {
                        LimitedWorker limitedWorker = new LimitedWorker(r);
                        DispatchedContinuationKt.safeDispatch(this.dispatcher, this, limitedWorker);
                        return;
                    } catch (Throwable th) {
                        // If the underlying dispatcher refuses the worker, the slot is released
                        // and the exception is rethrown.
                        runningWorkersUpdater.decrementAndGet(this);
                        throw th;
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void submitFrame(long j, CancellableContinuationImpl cancellableContinuation2) {
        this.$$delegate_0.submitFrame(j, cancellableContinuation2);
    }

    @Override
    public void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        // Same steps as dispatch, except the worker is handed to the underlying dispatcher's
        // dispatchYield.
        this.queue.addLast(runnable);
        if (runningWorkersUpdater.get(this) < this.parallelism) {
            if (tryAcquireSlot()) {
                Runnable r = takeTask();
                if (r != null) {
                    try {
                        LimitedWorker limitedWorker = new LimitedWorker(r);
                        this.dispatcher.dispatchYield(this, limitedWorker);
                        return;
                    } catch (Throwable th) {
                        runningWorkersUpdater.decrementAndGet(this);
                        throw th;
                    }
                }
                return;
            }
        }
    }
}
