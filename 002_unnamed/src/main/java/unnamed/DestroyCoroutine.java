/*
 * Two-argument suspend lambda that acts on an AdManager's inner manager: mode 0 destroys it, and
 * any other mode sets its state to Terminated. create clones the lambda for a new completion,
 * keeping holder and reducing mode to 0 or 1. invoke runs that clone straight away and returns
 * dcy.鰤.
 */
package unnamed;

public final class DestroyCoroutine extends SuspendLambda2 implements czd {
  public final byte mode;
  public final AdManager holder;

  public DestroyCoroutine(AdManager system, SuspendCallback completion, byte mode) {
    super(2, completion);
    this.mode = mode;
    this.holder = system;
  }

  @Override
  public final SuspendCallback create(final SuspendCallback completion, final Object value) {
    switch (mode) {
      case 0:
      return new DestroyCoroutine(holder, completion, (byte) 0);
      default:
      return new DestroyCoroutine(holder, completion, (byte) 1);
    }
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    switch (mode) {
      case 0:
      ((DestroyCoroutine) create((SuspendCallback) p2, p1)).invokeSuspend(dcy.鰤);
      return dcy.鰤;
      default:
      ((DestroyCoroutine) create((SuspendCallback) p2, p1)).invokeSuspend(dcy.鰤);
      return dcy.鰤;
  }
}

  @Override
  public final Object invokeSuspend(Object result) {
    // Each branch first rethrows a failed result, so neither destroy nor the state change runs
    // after a failure.
    switch (mode) {
      case 0:
      ResultUtils.throwOnFailure(result);
      holder.getAdManager().destroy();
      return dcy.鰤;
      default:
      ResultUtils.throwOnFailure(result);
      holder.getAdManager().setState(new Terminated());
      return dcy.鰤;
  }
}

}
