package unnamed;

public final class SuspendWrapper extends ContinuationBase {
  public Object result;
  public int label;
  public final ChartLineHelper outer;

  public SuspendWrapper(ChartLineHelper chartLineHelper, ContinuationBase continuation) {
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
