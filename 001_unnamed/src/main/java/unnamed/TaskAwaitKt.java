/*
 * Lets a coroutine wait for a Play services Task, and also returns a map-backed key set or the
 * shared empty set.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class TaskAwaitKt {
  /**
   * compact runs before size is read; a size of 0 returns MapKeySet.EMPTY instead of the given
   * set.
   */
  public static MapKeySet unwrapIfActive(MapKeySet mapKeySet) {
    OrderedMap orderedMap = mapKeySet.map;
    orderedMap.compact();
    return orderedMap.size > 0 ? mapKeySet : MapKeySet.EMPTY;
  }

  /**
   * A finished task is answered at once: its exception is thrown first, then a cancelled task
   * throws CancellationException, and otherwise its result is returned. An unfinished task gets a
   * cancellable continuation that ResumeListener resumes on DirectExecutor4; getResult returns the
   * suspension marker unless the continuation has already been resumed.
   */
  public static final Object await(Task task, Continuation continuation2) {
    if (!task.isComplete()) {
      CancellableContinuationImpl cancellableContinuation2 = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation2), 1);
      // Ties the wait to the caller's Job, so cancelling the coroutine ends the wait, though not
      // the task.
      cancellableContinuation2.initCancellability();
      ResumeListener resumeListener = new ResumeListener(cancellableContinuation2);
      task.addOnCompleteListener(DirectExecutor4.INSTANCE, resumeListener);
      return cancellableContinuation2.getResult();
    }
    Exception exception = task.getException();
    if (exception != null) {
      throw rethrow(exception);
    }
    if (!task.isCanceled()) {
      return task.getResult();
    }
    throw new CancellationException("Task " + task + " was cancelled normally.");
  }

  // Throws a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
