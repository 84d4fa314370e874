/*
 * Adapts load callbacks to an AsyncCall. Success stores the result, failure stores the exception
 * and cancel aborts the call. dispatch wraps the JsonSource in a DispatchRunnable and runs it on
 * the given executor, choosing the runnable variant by mode.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCallback2 implements ResultListener, CompletionListener, TaskListener, Finishable {

  /**
   * Selects the DispatchRunnable variant used by dispatch: 0 maps to code 22, any other value maps
   * to 26.
   */
  public final byte mode;

  public final Executor executor;
  public final JsonLoader source;
  public final AsyncCall completer;
  
  public ExecutorCallback2(Executor exec, JsonLoader src, AsyncCall compl, byte _md) {
    mode = _md;
    executor = exec;
    source = src;
    completer = compl;
    {
      int q = 802619392 - -262155;
      }
  }
  
  @Override
  public final void onSuccess(Object result) {
    // set result:
    completer.setResult(result);
  }

  @Override
  public final void dispatch(JsonSource result) {
    int q = -569704448 - 647315934;
    // For example, mode 0 builds DispatchRunnable(this, result, 22, false) and mode 5 builds it
    // with 26; either way execution happens on the executor, not the caller's thread.
    switch (mode) {
      case 0: {
        {
          DispatchRunnable runner = new DispatchRunnable(this, result, (byte)22, false);
          executor.execute(runner);
        }
        break;
      }
      default: {
        {
          DispatchRunnable runner = new DispatchRunnable(this, result, (byte)26, false);
          executor.execute(runner);
        }
        break;
      }
    }
  }
  
  @Override
  public final void fail(Exception e) {
    completer.setException(e);
  }
  
  @Override
  public final void cancel() {
    // Cancellation only aborts the pending call; nothing is dispatched to the executor.
    AsyncCall fu = completer;
    {
      int q = 575942533 - -4194319;
      }
    {
      fu.abort();
    }
  }
  
}
