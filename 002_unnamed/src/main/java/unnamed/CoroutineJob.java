/*
 * Declares a cancellable unit of work: start and cancel it, query whether it is active, cancelled
 * or completed, await its result, register completion callbacks and attach a Deferred.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;

public interface CoroutineJob extends LookupKeyed {
    void cancel(CancellationException cancellationException);

    Executable invokeOnCompletion(Function1 objectFunction);

    CancellationException getCancellationException();

    ParentedErrorHandler attachHandle(Deferred deferred);

    boolean isActive();

    Object awaitResult(ResultPropagator resultPropagator);

    boolean isCancelled();

    boolean isCompleted();

    boolean start();

    Executable startJob(boolean z, boolean z2, CoroutineStart coroutineStart);
}
