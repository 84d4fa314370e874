/*
 * Holds state for the worker's runWork call across suspensions: invokeSuspend stores the resumed
 * result, sets the sign bit of label, and re-enters runWork with this same object.
 */
package unnamed;

import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheUpdateWorker;

public final class RunWorkContinuation extends ContinuationBase {
  public Object result;

  public int label;

  public boolean suspendFlag;

  public final WidgetClearCacheUpdateWorker worker;

  public RunWorkContinuation(WidgetClearCacheUpdateWorker worker, ContinuationBase completion) {
    super(completion);
    this.worker = worker;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.worker.runWork(this);
  }
}
