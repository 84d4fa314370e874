/*
 * Runs one worker of a TaskPool. Each pass of run checks for pool shutdown, asks scanForTask for
 * work and runs it; otherwise it parks, first briefly when a task to steal is still too fresh,
 * then as a member of the pool's parked-worker stack. scanForTask takes a CPU permit from the
 * pool's ctl word and tries the global queues, this worker's WorkQueue and then scanOtherWorkers.
 * The worker holds the permit in workerState 1 and gives it back through updateState. A worker
 * idle past keepAliveNanos, while more workers exist than parallelism, leaves the workers array
 * under its lock and moves the last worker into its slot.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.locks.LockSupport;

import sun.misc.Unsafe;

public final class PoolWorkerThread extends Thread {

    /**
     * Slot this worker holds in taskPool.workers, from 1 up to the worker count, or 0 once it has
     * retired. It is volatile because a retiring worker on another thread renumbers the worker it
     * moves into its own slot.
     */
    private volatile int indexInArray;

    public final TaskPool pool;
    public final WorkQueue localQueue;
    /**
     * Scratch holder: scanOtherWorkers puts a stolen task in pendingTask and clears the field
     * again before returning the task.
     */
    public final ErrorHolder2 workBuffer;

    public static final AtomicIntegerFieldUpdater workerCtlUpdater;

    /**
     * Raw offset of workerCtl$volatile, used by run for Unsafe volatile reads and writes and for
     * the compare-and-swap.
     */
    public static final long workerCtlOffset;

    /**
     * Set to -1 right before parking and swapped from -1 to 1 when the worker retires. Any other
     * thread changing it away from -1 ends the park loop.
     */
    private volatile int workerCtl$volatile;
    /**
     * Values as used here: 1 holds a CPU permit taken from the ctl word, 2 is set while a
     * repeating task runs, 3 is set before parking, 4 is the start state and the state after a
     * repeating task, and 5 makes run exit.
     */
    public int workerState;

    /**
     * When true, scanForTask also tries the local queue and randomly picks whether the global
     * queues come first. run resets it to false after every scan that finds nothing.
     */
    public boolean scanning;

    /**
     * System.nanoTime value after which a parked worker may retire. 0 means no deadline is
     * running, and finding a task clears it.
     */
    public long idleDeadline;

    /**
     * Shortest wait reported by scanOtherWorkers until a too-fresh slot task becomes stealable, or
     * 0 when there is none.
     */
    public long idleParkNanos;

    /**
     * Link to the next worker on the pool's parked stack, or TaskPool.parkedSentinel while this
     * worker is not on the stack.
     */
    private volatile Object nextParkedWorker;

    /**
     * State of the xorshift in nextRandom. It must stay non-zero, because a zero state maps to
     * zero forever.
     */
    public int seed;

    static {
        // The field offset is resolved once per class load. A non-Error failure leaves the static
        // initializer wrapped in ExceptionInInitializerError, since sneakyThrow passes any
        // Throwable through unchecked.
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater =
                AtomicIntegerFieldUpdater.newUpdater(PoolWorkerThread.class, "workerCtl$volatile");
        workerCtlUpdater = atomicIntegerFieldUpdater;
        try {
            workerCtlOffset = UnsafeHolder.UNSAFE.objectFieldOffset(PoolWorkerThread.class.getDeclaredField("workerCtl$volatile"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public PoolWorkerThread(TaskPool pool, int index) {
        this.pool = pool;
        // The thread is a daemon, so idle workers do not keep the JVM alive. Its context class
        // loader is the one that loaded TaskPool.
        this.setDaemon(true);
        ClassLoader parentCl = TaskPool.class.getClassLoader();
        this.setContextClassLoader(parentCl);
        this.localQueue = new WorkQueue();
        this.workBuffer = new ErrorHolder2();
        // Starts in state 4 without a CPU permit, so the first scanForTask has to take one.
        this.workerState = 4;
        // The sentinel marks the worker as not on the parked stack, so its first idle pass pushes
        // it there.
        this.nextParkedWorker = TaskPool.parkedSentinel;
        int candidateSeed = (int) System.nanoTime();
        // Zero is replaced because the xorshift in nextRandom would stay at zero and always return
        // 0.
        int finalSeed = candidateSeed == 0 ? 42 : candidateSeed;
        this.seed = finalSeed;
        this.setWorkerName(index);
    }

    @Override
    public final void run() {
        // The outer loop runs once per executed task or timed park and clears migrationRequested.
        // The inner loop scans, rescans, pushes onto the parked stack and parks until a task turns
        // up or the worker must stop.
        while (true) {
            boolean migrationRequested = false;

            while (true) {
                TaskPool taskPool = this.pool;
                boolean poolTerminated =
                        TaskPool.runStateUpdater.get(taskPool) == 1;
                if (poolTerminated || this.workerState == 5) {
                    this.updateState(5);
                    return;
                }

                DelayedRunnable task = this.scanForTask(this.scanning);
                if (task != null) {
                    // Finding work ends all idle timing, so a later idle spell starts a fresh
                    // keepAlive deadline.
                    this.idleParkNanos = 0L;
                    this.idleDeadline = 0L;
                    if (this.workerState == 3) {
                        this.workerState = 2;
                    }

                    boolean isRepeating = task.repeating;
                    if (isRepeating) {
                        // The pool is signalled only when updateState(2) has just returned a
                        // permit. If the first signalWork returns false and isSaturated is false
                        // for the current ctl value, signalWork is called once more.
                        if (this.updateState(2)
                                && !taskPool.signalWork()
                                && !taskPool.isSaturated(TaskPool.ctlUpdater.get(taskPool))) {
                            taskPool.signalWork();
                        }
                        try {
                            task.run();
                        } catch (Throwable e) {
                            // A task failure goes to this thread's uncaught-exception handler, and
                            // the loop carries on afterwards.
                            Thread thread = Thread.currentThread();
                            thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
                        }
                        // Blocking task done: drop its count from the upper ctl bits
                        TaskPool.ctlUpdater.addAndGet(taskPool, -2097152L);
                        // A state 5 set while the task ran is kept, so the next pass exits.
                        if (this.workerState != 5) {
                            this.workerState = 4;
                        }
                    } else {
                        // Other tasks run in the current state, so a permit taken by scanForTask
                        // stays held for the next scan.
                        try {
                            task.run();
                        } catch (Throwable e) {
                            Thread thread = Thread.currentThread();
                            thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
                        }
                    }
                    // Back to the outer loop, which clears migrationRequested for the next idle
                    // spell.
                    break;
                }

                // The next scan skips the local queue and the random global-first choice.
                this.scanning = false;
                // A non-zero idleParkNanos means some victim's task was too fresh to steal. The
                // first time, the loop rescans at once; the second time, it parks for that long.
                // Example: a resolution of 100000 ns and a task 30000 ns old give a 70000 ns park.
                if (this.idleParkNanos != 0L) {
                    if (!migrationRequested) {
                        migrationRequested = true;
                        continue;
                    }
                    // Returning the permit before the park lets another worker run.
                    // Thread.interrupted clears any pending interrupt, which would otherwise make
                    // parkNanos return at once.
                    this.updateState(3);
                    Thread.interrupted();
                    LockSupport.parkNanos(this.idleParkNanos);
                    this.idleParkNanos = 0L;
                    break;
                }

                Object sentinel = TaskPool.parkedSentinel;
                // If the link is not the sentinel, this worker is already on the parked stack and
                // parks. Otherwise the else branch pushes it, and the loop scans once more before
                // parking.
                if (this.nextParkedWorker != sentinel) {
                    Unsafe unsafe = UnsafeHolder.UNSAFE;
                    // -1 marks the worker as parked. Another thread changing it ends the loop, and
                    // -1 is also the expected value of the retirement CAS below.
                    unsafe.putIntVolatile(this, workerCtlOffset, -1);
                    // The loop ends when the worker is taken off the parked stack, its ctl word
                    // changes, the pool stops or state 5 is set.
                    while (this.nextParkedWorker != TaskPool.parkedSentinel) {
                        if (unsafe.getIntVolatile(this, workerCtlOffset) != -1) {
                            break;
                        }
                        AtomicIntegerFieldUpdater untilUpdater =
                                TaskPool.runStateUpdater;
                        if (untilUpdater.get(taskPool) == 1 || this.workerState == 5) {
                            break;
                        }
                        this.updateState(3);
                        Thread.interrupted();
                        // The deadline is set only on the first park of an idle spell, so early or
                        // spurious wakeups do not push it back.
                        if (this.idleDeadline == 0L) {
                            this.idleDeadline = System.nanoTime()
                                    + taskPool.keepAliveNanos;
                        }

                        LockSupport.parkNanos(taskPool.keepAliveNanos);
                        // parkNanos may return early. Only once the stored deadline has passed
                        // does the worker try to retire; otherwise the loop parks again.
                        long postSleepTimeDelta = System.nanoTime() - this.idleDeadline;
                        boolean deadlineReached = postSleepTimeDelta >= 0L;
                        if (deadlineReached) {
                            // Cleared so that a refused retirement starts a new keepAlive period
                            // on the next pass.
                            this.idleDeadline = 0L;

                            terminated:
                            {
                                WorkerRegistry workers = taskPool.workers;
                                // Holding the workers lock keeps retirements from interleaving
                                // their slot moves and count decrements.
                                synchronized (workers) {
                                    boolean poolStopped =
                                            untilUpdater.get(taskPool) == 1;
                                    if (!poolStopped) {
                                        AtomicLongFieldUpdater ctlUpdater = TaskPool.ctlUpdater;
                                        // The low 21 bits of ctl hold the worker count, which is
                                        // also the highest slot index in use.
                                        int runningCount =
                                                (int) (ctlUpdater.get(taskPool) & 0x1FFFFFL);
                                        int requiredParallelism =
                                                taskPool.parallelism;
                                        // A worker retires only when the count exceeds parallelism
                                        // and it wins the CAS from -1 to 1. The CAS fails if
                                        // another thread has already changed its ctl word.
                                        if (runningCount > requiredParallelism
                                                && unsafe.compareAndSwapInt(this, workerCtlOffset, -1, 1)) {
                                            int oldIndex = this.indexInArray;
                                            // Renamed to slot 0, which setWorkerName labels
                                            // TERMINATED, before the pool is told of the move from
                                            // oldIndex.
                                            this.setWorkerName(0);
                                            taskPool.transferWorker(this, oldIndex, 0);

                                            int finalRunningCount =
                                                    (int) (ctlUpdater.getAndDecrement(taskPool) & 0x1FFFFFL);
                                            if (finalRunningCount != oldIndex) {
                                                // Move the last worker into the freed slot
                                                PoolWorkerThread lastWorker =
                                                        (PoolWorkerThread) taskPool.workers.getWorker(finalRunningCount);
                                                taskPool.workers.setWorker(oldIndex, lastWorker);
                                                lastWorker.setWorkerName(oldIndex);
                                                taskPool.transferWorker(lastWorker, finalRunningCount, oldIndex);
                                            }
                                            taskPool.workers.setWorker(finalRunningCount, null);
                                            break terminated;
                                        }
                                    }
                                    // Retirement refused or pool stopped: the park loop goes on
                                    // and starts a new deadline.
                                    continue;
                                }
                            }
                            // Reached only after a successful retirement. The next loop check sees
                            // state 5, and run exits.
                            this.workerState = 5;
                        }
                    }
                } else {
                    AtomicLongFieldUpdater bitfieldUpdater =
                            TaskPool.countUpdater;
                    if (this.nextParkedWorker == sentinel) {
                        // Push this worker onto the parked-workers stack
                        boolean casSuccess;
                        do {
                            long packedData = bitfieldUpdater.get(taskPool);
                            int currentIndex = this.indexInArray;
                            // The new link is the current top worker, whose index sits in the low
                            // 21 bits of the countUpdater word.
                            this.nextParkedWorker =
                                    taskPool.workers.getWorker((int) (packedData & 0x1FFFFFL));

                            // Adding 1 << 21 and masking bumps the upper bits and clears the old
                            // top, so every push gives a new word even when the same index returns
                            // to the top. Example: word 0x200003 with this worker at slot 5
                            // becomes 0x400005.
                            long newPacked = (2097152L + packedData) & -2097152L;
                            casSuccess =
                                    bitfieldUpdater.compareAndSet(taskPool, packedData, newPacked | (long) currentIndex);
                        } while (!casSuccess);
                    }
                }
            }
        }
    }

    /**
     * One random bit picks whether lifoQueue or fifoQueue is polled first, with the other as
     * fallback, so neither global queue is always drained first. Returns null when both are empty.
     */
    public final DelayedRunnable pollTask() {
        int bit = this.nextRandom(2);
        TaskPool taskPool = this.pool;
        TaskQueue fifoQueue = taskPool.fifoQueue;
        TaskQueue lifoQueue = taskPool.lifoQueue;
        if (bit == 0) {
            DelayedRunnable task = (DelayedRunnable) lifoQueue.poll();
            if (task != null) {
                return task;
            } else {
                return (DelayedRunnable) fifoQueue.poll();
            }
        }
        DelayedRunnable pollResult = (DelayedRunnable) fifoQueue.poll();
        if (pollResult != null) {
            return pollResult;
        } else {
            return (DelayedRunnable) lifoQueue.poll();
        }
    }

    /**
     * Returns the next task or null. Without a permit, only repeating local tasks, fifoQueue tasks
     * or mode 1 steals can come back. Every miss ends in scanOtherWorkers, which also updates
     * idleParkNanos.
     */
    public final DelayedRunnable scanForTask(boolean useGlobal) {
        int stateVal = this.workerState;
        TaskPool taskPool = this.pool;
        DelayedRunnable foundTask = null;
        boolean preferGlobal = true;
        WorkQueue localQueue = this.localQueue;
        // A worker not in state 1 first takes one permit with a CAS on the ctl word, retrying
        // while other threads change the word.
        if (stateVal != 1) {
            AtomicLongFieldUpdater ctlUpdaterAtomic = TaskPool.ctlUpdater;
            long currentCtlVal;
            do {
                currentCtlVal = ctlUpdaterAtomic.get(taskPool);
                // Bits 42 to 62 of ctl count free permits. The 4398046511104 subtracted below is 1
                // << 42, one permit.
                int availablePermits = (int) ((0x7FFFFC0000000000L & currentCtlVal) >> 42);
                if (availablePermits == 0) {
                    // No CPU permit could be taken: only blocking tasks may run here
                    long slotOffset = WorkQueue.瓘;
                    pollBlocking:
                    while (true) {
                        Unsafe unsafe = UnsafeHolder.UNSAFE;
                        // The slot at offset WorkQueue.瓘 holds a single task, taken only if it is
                        // repeating. The CAS is retried while the same task is still there, and
                        // the read restarts if the slot changed.
                        DelayedRunnable lastTask = (DelayedRunnable) unsafe.getObjectVolatile(localQueue, slotOffset);
                        if (lastTask != null && lastTask.repeating) {
                            Unsafe casUnsafe;
                            do {
                                casUnsafe = UnsafeHolder.UNSAFE;
                                if (casUnsafe.compareAndSwapObject(localQueue, WorkQueue.瓘, lastTask, null)) {
                                    foundTask = lastTask;
                                    break pollBlocking;
                                }
                            } while (casUnsafe.getObjectVolatile(localQueue, slotOffset) == lastTask);
                            continue;
                        }
                        // Next, the local queue is walked backwards from the producer index with
                        // 顴(index, true) while the counter at offset WorkQueue.顴 is non-zero.
                        int consumerIndex = unsafe.getIntVolatile(localQueue, WorkQueue.ص);
                        int producerIndex = unsafe.getIntVolatile(localQueue, WorkQueue.驐);
                        while (consumerIndex != producerIndex
                                && UnsafeHolder.UNSAFE.getIntVolatile(localQueue, WorkQueue.顴) != 0) {
                            producerIndex--;
                            DelayedRunnable candidate = localQueue.顴(producerIndex, true);
                            if (candidate != null) {
                                foundTask = candidate;
                                break;
                            }
                        }
                        break;
                    }
                    // Still nothing: the global fifoQueue comes next, then stealing in mode 1,
                    // whose slot check accepts only repeating tasks.
                    if (foundTask == null) {
                        DelayedRunnable globalTask = (DelayedRunnable) taskPool.fifoQueue.poll();
                        if (globalTask == null) {
                            return scanOtherWorkers(1);
                        }
                        return globalTask;
                    }
                    return foundTask;
                }
            } while (!TaskPool.ctlUpdater.compareAndSet(taskPool, currentCtlVal, currentCtlVal - 4398046511104L));
            // Permit taken. updateState gives it back when the worker starts a repeating task,
            // parks or exits.
            this.workerState = 1;
        }
        if (useGlobal) {
            int rngBits = taskPool.parallelism;
            // The global queues come first with a chance of 1 in 2*parallelism. Example:
            // parallelism 4 gives nextRandom(8), a 1-in-8 chance, so local work usually goes first
            // while the global queues still get polled.
            if (this.nextRandom(rngBits << 1) != 0) {
                preferGlobal = false;
            }

            if (preferGlobal) {
                DelayedRunnable global =
                        this.pollTask();
                if (global != null) {
                    return global;
                }
            }

            // The single slot is emptied atomically before the rest of the local queue is tried
            // with 驂.
            DelayedRunnable localPollResult =
                    (DelayedRunnable) UnsafeHolder.UNSAFE.getAndSetObject(localQueue, WorkQueue.瓘, null);
            if (localPollResult == null) {
                localPollResult = localQueue.驂();
            }
            if (localPollResult != null) {
                return localPollResult;
            }

            if (!preferGlobal) {
                DelayedRunnable global =
                        this.pollTask();
                if (global != null) {
                    return global;
                }
            }
        } else {
            DelayedRunnable nextGlobal =
                    this.pollTask();
            if (nextGlobal != null) {
                return nextGlobal;
            }
        }
        // Every path that found nothing ends by stealing in mode 3, which accepts both kinds of
        // task.
        return scanOtherWorkers(3);
    }

    /**
     * Sets the thread name and indexInArray together. Index 0 is used for a retired worker.
     */
    public final void setWorkerName(int index) {
        String numPart = index == 0 ? "TERMINATED" : String.valueOf(index);
        this.setName(this.pool.poolName + "-worker-" + numPart);
        this.indexInArray = index;
    }

    /**
     * Moves to targetState and returns true only if the worker was in state 1. In that case one
     * permit (1 << 42) goes back to the ctl word. Example: 1 to 3 returns true and frees a permit,
     * while 4 to 3 returns false.
     */
    public final boolean updateState(int targetState) {
        int previousState = this.workerState;
        int bit = previousState == 1 ? 1 : 0;
        if (bit != 0) {
            // Give the CPU permit back to the pool
            TaskPool.ctlUpdater.addAndGet(this.pool, 4398046511104L);
        }

        if (previousState != targetState) {
            this.workerState = targetState;
        }

        return bit != 0;
    }

    /**
     * Visits each slot from 1 to the count once, starting after a random one, and returns the
     * first task taken from another worker. In stealingMode, bit 1 accepts repeating slot tasks
     * and bit 2 other ones. On a miss it returns null and sets idleParkNanos.
     */
    public final DelayedRunnable scanOtherWorkers(int stealingMode) {
        AtomicLongFieldUpdater ctlUpdaterGlobal =
                TaskPool.ctlUpdater;
        TaskPool taskPool = this.pool;
        long ctlValGlobal = ctlUpdaterGlobal.get(taskPool);
        int rawRunningWorkers = (int) (ctlValGlobal & 0x1FFFFFL);
        // With fewer than two workers there is no one else to steal from.
        if (rawRunningWorkers < 2) {
            return null;
        }
        int seedVal =
                this.nextRandom(rawRunningWorkers);
        long tempNanos = Long.MAX_VALUE;

        for (int attempt = 0; attempt < rawRunningWorkers; attempt++) {
            // Wraps from the count back to 1, so slot 0 is never visited. Example: count 3 and a
            // random start of 2 visit 3, 1, 2.
            if (++seedVal > rawRunningWorkers) {
                seedVal = 1;
            }
            PoolWorkerThread otherWorker =
                    (PoolWorkerThread) taskPool.workers.getWorker(seedVal);
            if (otherWorker != null && otherWorker != this) {
                WorkQueue otherQueue =
                        otherWorker.localQueue;
                DelayedRunnable result;
                // Modes other than 3 walk the victim's queue forward from its consumer index with
                // 顴, with onlyBlocking true for mode 1, stopping when the indices meet or, in mode
                // 1, the WorkQueue.顴 counter is 0. Mode 3 uses 驂.
                if (stealingMode != 3) {
                    boolean onlyBlocking = stealingMode == 1;
                    Unsafe unsafe = UnsafeHolder.UNSAFE;
                    int consumerIndex = unsafe.getIntVolatile(otherQueue, WorkQueue.ص);
                    int producerIndex = unsafe.getIntVolatile(otherQueue, WorkQueue.驐);
                    while (true) {
                        if (consumerIndex != producerIndex
                                && (!onlyBlocking || UnsafeHolder.UNSAFE.getIntVolatile(otherQueue, WorkQueue.顴) != 0)) {
                            int nextIndex = consumerIndex + 1;
                            result = otherQueue.顴(consumerIndex, onlyBlocking);
                            if (result == null) {
                                consumerIndex = nextIndex;
                                continue;
                            }
                            break;
                        }
                        result = null;
                        break;
                    }
                } else {
                    result = otherQueue.驂();
                }
                ErrorHolder2 holder = this.workBuffer;
                long stealResult;
                if (result == null) {
                    long slotOffset = WorkQueue.瓘;
                    stealLast:
                    while (true) {
                        DelayedRunnable peekedHeadTask =
                                (DelayedRunnable) UnsafeHolder.UNSAFE.getObjectVolatile(otherQueue, slotOffset);
                        // -2 means the slot is empty or holds a kind of task this mode does not
                        // accept.
                        if (peekedHeadTask == null || ((peekedHeadTask.repeating ? 1 : 2) & stealingMode) == 0) {
                            stealResult = -2L;
                            break;
                        }
                        // Age counts from submissionTime, so another worker's slot task can be
                        // taken only once it is StealTiming.resolutionNanos old.
                        long age = System.nanoTime() - peekedHeadTask.submissionTime;
                        long resolution = StealTiming.resolutionNanos;
                        if (age < resolution) {
                            // Too fresh to steal: report how long to wait
                            stealResult = resolution - age;
                            break;
                        }
                        Unsafe unsafe;
                        do {
                            unsafe = UnsafeHolder.UNSAFE;
                            if (unsafe.compareAndSwapObject(otherQueue, WorkQueue.瓘, peekedHeadTask, null)) {
                                holder.pendingTask = peekedHeadTask;
                                stealResult = -1L;
                                break stealLast;
                            }
                        } while (unsafe.getObjectVolatile(otherQueue, slotOffset) == peekedHeadTask);
                    }
                } else {
                    holder.pendingTask = result;
                    stealResult = -1L;
                }
                // -1 means a successful steal. The task passes through workBuffer, and the field
                // is cleared so the holder keeps no reference.
                if (stealResult == -1L) {
                    DelayedRunnable stolen = (DelayedRunnable) holder.pendingTask;
                    holder.pendingTask = null;
                    return stolen;
                }
                // Positive results are waits in nanoseconds, and only the smallest is kept.
                if (stealResult > 0L) {
                    tempNanos = Math.min(tempNanos, stealResult);
                }
            }
        }
        // Long.MAX_VALUE means no victim reported a wait. It becomes 0, so run does no short park.
        this.idleParkNanos = tempNanos == Long.MAX_VALUE ? 0L : tempNanos;
        return null;
    }


    public final int getIndexInArray() {
        return this.indexInArray;
    }

    /**
     * One xorshift step with shifts 13, 17 and 5, then reduction to [0, bound): a mask for powers
     * of two, otherwise the sign bit is dropped and the remainder taken. Example: bound 8 gives
     * seed & 7, and bound 6 gives (seed & 0x7fffffff) % 6.
     */
    public final int nextRandom(int bound) {
        int initialSeed =
                this.seed;
        int shiftedLeft = initialSeed ^ (initialSeed << 13);
        int shiftedRightAgain = shiftedLeft ^ (shiftedLeft >> 17);
        int updatedSeed = shiftedRightAgain ^ (shiftedRightAgain << 5);
        this.seed = updatedSeed;
        boolean isPowerOfTwo = (bound & (bound - 1)) == 0;
        if (isPowerOfTwo) {
            return updatedSeed & (bound - 1);
        }
        return (updatedSeed & 0x7fffffff) % bound;
    }

    public final Object getNextParkedWorker() {
        return this.nextParkedWorker;
    }

    public final void setNextParkedWorker(Object nextParkedWorker) {
        this.nextParkedWorker = nextParkedWorker;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
