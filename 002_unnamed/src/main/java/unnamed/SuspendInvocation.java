/*
 * Runs a block once as a small coroutine state machine that moves through states 0, 1 and 2.
 */
package unnamed;

public final class SuspendInvocation extends RestrictedCoroutine {
  public byte state;
  public final BinaryFunction block;
  public final Continuation3 receiver;

  public SuspendInvocation(Continuation3 delegate, Continuation3 receiver, BinaryFunction block) {
    super(delegate);
    this.block = block;
    this.receiver = receiver;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // State 0 calls `block` with `receiver` and this continuation and returns its value, state 1
    // returns the resumed result, and any later call goes to `throwState`.
    switch (state) {
      case 0:
        state = 1;
        y6.讎(result);
        return block.invoke(receiver, this);

      case 1:
        state = 2;
        y6.讎(result);
        return result;
    }
    KeyDispatcher.throwState("This coroutine had already completed");
    return null;
  }

}
