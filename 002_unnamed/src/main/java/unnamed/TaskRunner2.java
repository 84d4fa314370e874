/*
 * Runs one shared loading task on an executor and hands its CacheEntry result to callers.
 * startTask reuses the pending task unless there is none or the last one failed. getResultOrNull
 * returns a successful result at once, or else waits for the task with a timeout.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskRunner2 {
	public static final HashMap CACHE = new HashMap();
	public static final LayoutExecutor AWAIT_KEY = new LayoutExecutor((byte) 2);
	public final Executor executor;
	public final TaskFactory taskFactory;
	public AsyncCall pendingTask;

	public TaskRunner2(Executor executor, TaskFactory taskFactory) {
		this.executor = executor;
		this.taskFactory = taskFactory;
		this.pendingTask = null;
	}

	public static Object awaitTask(JsonSource task) throws InterruptedException, ExecutionException, TimeoutException {
		MultiTypeWrapper listener = new MultiTypeWrapper((byte) 8);
		LayoutExecutor awaitExecutor = AWAIT_KEY;
		task.addOnSuccessListener(awaitExecutor, listener);
		task.addOnFailureListener(awaitExecutor, listener);
		task.addOnCompleteListener(awaitExecutor, listener);
		// Waits at most five seconds for the listener's latch; once it opens, success returns the
		// result and failure wraps the task's exception.
		if (((CountDownLatch) listener.payload).await(5, TimeUnit.SECONDS)) {
			if (task.isSuccessful() == true) {
				return task.getResult();
			}
			throw new ExecutionException(task.getException());
		}
		throw new TimeoutException("Task await timed out.");
	}

	public final JsonSource startTask() {
		synchronized (this) {
			// An in-flight or successful task is shared by every caller; only a missing or
			// finished-and-failed one is replaced, so a failure is retried on the next call.
			if (pendingTask == null || pendingTask.isFinished() && !pendingTask.isSuccessful()) {
				Executor executor = this.executor;
				TaskFactory factory = this.taskFactory;
				pendingTask = Preconditions6.submit(new TaskRunner4(factory, (byte) 0), executor);
			}
			return pendingTask;
		}
	}

	public final AsyncCall chainTask(CacheEntry entry) {
		TaskCallable callable = new TaskCallable(this, entry, (byte) 0);
		Executor executor = this.executor;
		return Preconditions6.submit(callable, executor).then(executor, new Listener2(this, entry, (byte) 1));
	}

	public final CacheEntry getResultOrNull() {
		synchronized (this) {
			if (pendingTask != null && pendingTask.isSuccessful()) {
				return (CacheEntry) pendingTask.getResult();
			}
		}
		// The wait runs outside the lock so other threads can still reach startTask; interruption,
		// failure and timeout all give null.
		try {
			return (CacheEntry) awaitTask(startTask());
		} catch (InterruptedException | ExecutionException | TimeoutException e) {
			return null;
		}
	}
}
