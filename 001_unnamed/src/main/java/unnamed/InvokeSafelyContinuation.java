/*
 * Stores the state for resuming a suspended call that catches and reports errors, holding the
 * label, a pending error and the last result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__EmittersKt", f = "Emitters.kt", l = 212, m = "invokeSafely$FlowKt__EmittersKt")
public final class InvokeSafelyContinuation<T> extends ContinuationImpl {

  public int label;
  public Throwable error;
  public Object result;

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets label's top bit to mark this as a resume before re-entering catchAndReport with this
    // continuation.
    this.label |= Integer.MIN_VALUE;
    return UiUtils.INSTANCE.catchAndReport(null, null, null, this);
  }

  public InvokeSafelyContinuation(Continuation continuation) {
    super(continuation);
  }
}
