/*
 * Stores the saved state for a suspended firstOrNull call so it can resume. That state is the
 * collector, the result reference, the label and the last result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt", l = 179, m = "firstOrNull")
public final class FirstOrNullContinuation<T> extends ContinuationImpl {

  public WhileCollector collector;
  public ValueRef resultRef;
  public int label;
  public Object result;

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets the top bit of label so the re-entered function can tell a resumed call from a fresh
    // one.
    this.label |= Integer.MIN_VALUE;
    // Passes null and this continuation; the fields above carry the real state.
    return CoroutineSingletons.firstOrNull(null, this);
  }

  public FirstOrNullContinuation(Continuation continuation) {
    super(continuation);
  }
}
