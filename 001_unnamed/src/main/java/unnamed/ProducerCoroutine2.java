/*
 * Runs a suspending block as a coroutine that is both the block's receiver and its completion. run
 * starts the block on the context's dispatcher.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ProducerCoroutine2<T> extends CoroutineBase<T> {

  public final Continuation<Unit> body;

  public ProducerCoroutine2(
      CoroutineContext context,
      BinaryLambda<? super ScopeReceiver, ? super Continuation<? super T>, ? extends Object> block) {
    super(context, false);
    // Passing this twice makes the block run with this as its scope and report its result back
    // here.
    this.body = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
  }

  @Override
  public final void run() {
    try {
      Continuation continuation =
          IntrinsicsKt.intercepted(this.body);
      // Resumes with Unit through the dispatcher, and the resume honours cancellation.
      DispatchedContinuationKt.resumeCancellable(continuation, Unit.INSTANCE);
    } catch (Throwable e) {
      Throwable cause = e;
      if (e instanceof DispatchFailure) {
        // A DispatchFailure is unwrapped so the real cause is reported.
        cause = ((DispatchFailure) e).originalCause;
      }
      // Completes this coroutine with the failure before rethrowing, so waiters see it.
      resumeWithResult(new Result2.Failure(cause));
      throw sneakyThrow(cause);
    }
  }

  // Rethrows a checked throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
    throw (X) thrown;
  }
}
