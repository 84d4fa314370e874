/*
 * Packs thirteen two-argument suspend lambdas into one class, chosen by mode. Modes 0 to 6, 10 and
 * 12 write the captured value to a preference key through PrefsBridge.save. Modes 7, 8 and 11 test
 * the object passed to create and return a Boolean, and mode 9 only checks the result. invoke
 * always builds a fresh copy through create and runs invokeSuspend on it at once, so each call
 * starts from the copy's state rather than this instance.
 */
package unnamed;

public final class PrefWriteCoroutine extends SuspendLambda2 implements czd {
  public final byte mode;
  /**
   * For write modes this is the setting captured at construction. For modes 7, 8, 9 and 11, create
   * replaces it with the call's first argument.
   */
  public Object value;

  /**
   * Leaves value null. Modes 7, 8, 9 and 11 in create use this constructor and then assign value
   * themselves.
   */
  public PrefWriteCoroutine(final int arity, final SuspendCallback completion, final byte mode) {
    super(arity, completion);
    this.mode = mode;
  }

  public PrefWriteCoroutine(final Object value, final SuspendCallback completion, final byte mode) {
    super(2, completion);
    this.mode = mode;
    this.value = value;
  }

  @Override
  public final SuspendCallback create(final SuspendCallback completion, final Object value) {
    switch (mode) {
      case 0:
      return new PrefWriteCoroutine(this.value, completion, (byte) 0);
      case 1:
      return new PrefWriteCoroutine(this.value, completion, (byte) 1);
      case 2:
      return new PrefWriteCoroutine(this.value, completion, (byte) 2);
      case 3:
      return new PrefWriteCoroutine(this.value, completion, (byte) 3);
      case 4:
      return new PrefWriteCoroutine(this.value, completion, (byte) 4);
      case 5:
      return new PrefWriteCoroutine(this.value, completion, (byte) 5);
      case 6:
      return new PrefWriteCoroutine(this.value, completion, (byte) 6);
      case 7: {
      PrefWriteCoroutine coroutine = new PrefWriteCoroutine(2, completion, (byte) 7);
      coroutine.value = value;
      return coroutine;
      }
      case 8: {
      PrefWriteCoroutine coroutine = new PrefWriteCoroutine(2, completion, (byte) 8);
      coroutine.value = value;
      return coroutine;
      }
      case 9: {
      PrefWriteCoroutine coroutine = new PrefWriteCoroutine(2, completion, (byte) 9);
      coroutine.value = value;
      return coroutine;
      }
      case 10:
      return new PrefWriteCoroutine(this.value, completion, (byte) 10);
      case 11: {
      PrefWriteCoroutine coroutine = new PrefWriteCoroutine(2, completion, (byte) 11);
      coroutine.value = value;
      return coroutine;
      }
      // Any mode outside 0 to 11 becomes 12 here. invokeSuspend's default branch handles it and
      // saves under app_theme2.
      default:
      return new PrefWriteCoroutine(this.value, completion, (byte) 12);
  }
}

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    switch (mode) {
      case 0:
      ((PrefWriteCoroutine) create((SuspendCallback) p2, p1)).invokeSuspend(dcy.鰤);
      return dcy.鰤;
      case 1:
      ((PrefWriteCoroutine) create((SuspendCallback) p2, p1)).invokeSuspend(dcy.鰤);
      return dcy.鰤;
      case 2:
      ((PrefWriteCoroutine) create((SuspendCallback) p2, p1)).invokeSuspend(dcy.鰤);
      return dcy.鰤;
      case 3:
      ((PrefWriteCoroutine) create((SuspendCallback) p2, p1)).invokeSuspend(dcy.鰤);
      return dcy.鰤;
      case 4:
      ((PrefWriteCoroutine) create((SuspendCallback) p2, p1)).invokeSuspend(dcy.鰤);
      return dcy.鰤;
      case 5:
      ((PrefWriteCoroutine) create((SuspendCallback) p2, p1)).invokeSuspend(dcy.鰤);
      return dcy.鰤;
      case 6:
      ((PrefWriteCoroutine) create((SuspendCallback) p2, p1)).invokeSuspend(dcy.鰤);
      return dcy.鰤;
      case 7:
      // Only modes 7, 8 and 11 return invokeSuspend's own Boolean result. Every other mode
      // discards it and returns dcy.鰤.
      return ((PrefWriteCoroutine) create((SuspendCallback) p2, p1)).invokeSuspend(dcy.鰤);
      case 8:
      return ((PrefWriteCoroutine) create((SuspendCallback) p2, p1)).invokeSuspend(dcy.鰤);
      case 9:
      ((PrefWriteCoroutine) create((SuspendCallback) p2, p1)).invokeSuspend(dcy.鰤);
      return dcy.鰤;
      case 10:
      ((PrefWriteCoroutine) create((SuspendCallback) p2, p1)).invokeSuspend(dcy.鰤);
      return dcy.鰤;
      case 11:
      return ((PrefWriteCoroutine) create((SuspendCallback) p2, p1)).invokeSuspend(dcy.鰤);
      default:
      ((PrefWriteCoroutine) create((SuspendCallback) p2, p1)).invokeSuspend(dcy.鰤);
      return dcy.鰤;
  }
}

  @Override
  public final Object invokeSuspend(Object result) {
    switch (mode) {
      case 0:
      ResultUtils.throwOnFailure(result);
      PrefsBridge.save(value, "auto_clear");
      return dcy.鰤;
      case 1:
      ResultUtils.throwOnFailure(result);
      PrefsBridge.save(value, "auto_clear_during");
      return dcy.鰤;
      case 2:
      ResultUtils.throwOnFailure(result);
      PrefsBridge.save(value, "bl_color_contrast");
      return dcy.鰤;
      case 3:
      ResultUtils.throwOnFailure(result);
      PrefsBridge.save(value, "noty_icon_size");
      return dcy.鰤;
      case 4:
      ResultUtils.throwOnFailure(result);
      PrefsBridge.save(value, "noty_icon_interval");
      return dcy.鰤;
      case 5:
      ResultUtils.throwOnFailure(result);
      PrefsBridge.save(value, "noty_icon_during");
      return dcy.鰤;
      case 6:
      ResultUtils.throwOnFailure(result);
      PrefsBridge.save(value, "large_cache");
      return dcy.鰤;
      case 7:
      ResultUtils.throwOnFailure(result);
      // Returns true for anything that is not a CancelCommand. For example, null gives true,
      // because null instanceof CancelCommand is false.
      return (value instanceof CancelCommand) ? false : true;
      case 8:
      ResultUtils.throwOnFailure(result);
      // Compares references, so this is true only for the Signal.ShutDown instance itself.
      return (value == Signal.ShutDown) ? true : false;
      case 9:
      ResultUtils.throwOnFailure(result);
      return dcy.鰤;
      case 10:
      ResultUtils.throwOnFailure(result);
      PrefsBridge.save(value, "big_file_min_size");
      return dcy.鰤;
      case 11:
      ResultUtils.throwOnFailure(result);
      // Returns true for every value except Phase.START. For example, null gives true.
      return (value == Phase.START) ? false : true;
      default:
      ResultUtils.throwOnFailure(result);
      PrefsBridge.save(value, "app_theme2");
      return dcy.鰤;
  }
}

}
