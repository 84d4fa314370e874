/*
 * Suspension frame for CleanupRunner.cleanup. On resume it stores the result, sets the sign bit of
 * label and calls cleanup again with itself, so cleanup can read its saved state from this frame.
 */
package unnamed;

public final class ResumableContinuation3 extends ContinuationBase {
  public boolean flag;

  public StateMachine stateMachine;

  /** Part of the [ContinuationBase] protocol. */
  public Object result;

  /** Part of the [ContinuationBase] protocol. */
  public int label;

  public final CleanupRunner owner;

  public ResumableContinuation3(CleanupRunner owner, ContinuationBase resumeWith) {
    super(resumeWith);
    this.owner = owner;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    label |= 0x80000000;
    return owner.cleanup(null, this);
  }
}
