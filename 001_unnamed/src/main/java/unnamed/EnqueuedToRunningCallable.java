/*
 * A callable that checks the state of the work item the wrapper names through its 齻 string. It
 * moves the item from ENQUEUED to RUNNING and returns true only when the state was ENQUEUED; any
 * other state leaves the item untouched and returns false.
 */
package unnamed;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.model.WorkSpecDao;

import java.util.concurrent.Callable;

public final class EnqueuedToRunningCallable implements Callable {
  public final WorkerWrapper wrapper;

  public EnqueuedToRunningCallable(WorkerWrapper workerWrapper) {
    this.wrapper = workerWrapper;
  }

  @Override
  public final Object call() {
    WorkerWrapper workerWrapper = this.wrapper;
    WorkSpecDao dao = workerWrapper.轤;
    String str = workerWrapper.齻;
    boolean z = false;
    // The state read and the writes below are separate DAO calls, so the caller must keep them
    // together if another writer can change the state between them.
    if (dao.エ(str) == WorkInfo.State.ENQUEUED) {
      dao.轤(WorkInfo.State.RUNNING, str);
      dao.ఊ(str);
      dao.ダ(-256, str);
      z = true;
    }
    return Boolean.valueOf(z);
  }
}
