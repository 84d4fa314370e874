/*
 * Adapts a two-argument call into owner.resolveTheme, reading a Context and a boolean flag.
 */
package unnamed;

import android.content.Context;

public final class ContextFlagFunction implements BinaryLambda {
  public final BaseApplication delegate;

  public ContextFlagFunction(BaseApplication delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    BaseApplication owner = delegate;
    Context context = (Context) p1;
    // Unboxing throws NullPointerException if p2 is null.
    boolean flag = ((Boolean) p2).booleanValue();
    BaseApplication instance = BaseApplication.instance;
    return owner.resolveTheme(context, flag);
  }
}
