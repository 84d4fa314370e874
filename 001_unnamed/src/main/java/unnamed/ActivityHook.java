package unnamed;

import android.content.Context;

/**
 * The style hook of the application's LifecycleManager: the contrast overlay that the
 * application's resolveStyle picks for a context.
 */
public final class ActivityHook implements BinaryLambda {
  public final BaseApplication delegate;

  public ActivityHook(BaseApplication delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return delegate.resolveStyle((Context) p1, ((Boolean) p2).booleanValue());
  }
}
