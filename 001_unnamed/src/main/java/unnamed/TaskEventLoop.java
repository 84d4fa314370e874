package unnamed;

public abstract class TaskEventLoop extends DispatchedMarker {

    // a use with the flag set counts 1L << 32, any other use counts 1
    public long useCount = 0L; // 当前引用次数

    public ArrayDequeList<Task> taskQueue;

    // set once a use without the flag has been counted
    public boolean isUnconfined = false;

    /**
     * The flag must match the one passed to the matching decrement, or the count drifts.
     */
    public final void incrementUseCount(final boolean loop) {
        useCount += loop ? (1L << 32) : 1L;
        if (!loop) {
            isUnconfined = true;
        }
    }

    public final void decrementUseCount(final boolean unconfined) {
        useCount -= unconfined ? (1L << 32) : 1L;
        // Shutdown needs the count to be at or below zero and at least one unflagged use to have
        // been counted.
        if ((useCount <= 0L) && isUnconfined) {
            shutdown();
        }
    }

    public void shutdown() {
    }

    /**
     * The queue is created on first use, and tasks run in the order they were enqueued.
     */
    public final void enqueue(final Task task) {
        ArrayDequeList<Task> q = taskQueue;
        if (null == q) {
            q = taskQueue = new ArrayDequeList<>();
        }
        q.addLast(task);
    }

    public final boolean runNextTask() {
        Task task = null;
        ArrayDequeList<Task> q = taskQueue;
        if (null != q) {
            if (!q.isEmpty()) {
                task = q.removeFirst();
            }
        }
        if (null != task) {
            task.run();
            return true;
        }
        return false;
    }

	/**
	 * Runs one queued task. Returns 0 if a task ran, otherwise Long.MAX_VALUE.
	 */
	public long processNextEvent() {
		return runNextTask() ? 0 : Long.MAX_VALUE;
    }
}
