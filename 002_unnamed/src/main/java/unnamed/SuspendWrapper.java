/*
 * Continuation frame for ChartLineHelper.accumulate. On resume it stores the result, sets label's
 * sign bit (1 << 31), then calls accumulate again with 0.0F and this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapper extends ContinuationImpl {
  public Object result;
  public int label;
  public final ChartLineHelper outer;

  public SuspendWrapper(ChartLineHelper chartLineHelper, ContinuationImpl continuation) {
    super(continuation);
    this.outer = chartLineHelper;
  }

  @Override
  public final Object invokeSuspend(final Object p1) {
    result = p1;
    label |= (1 << 31);
    Object result = outer.accumulate(0.0F,this);
    return result;
  }
}
