/*
 * Carries a suspended call's result and label for an Engine; invokeSuspend stores the result, sets
 * the label's top bit and resumes through owner.process.
 */
package unnamed;

public final class BqbContinuation extends ContinuationBase {
  public final Engine owner;

  public Object result;
  public int label;

  public BqbContinuation(Engine owner, ContinuationBase continuation) {
      super(continuation);
      this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= 0x80000000;
    return owner.process(this);
  }
}
