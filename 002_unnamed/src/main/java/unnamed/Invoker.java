/*
 * Singleton step action that, when run, takes a function from argument slot 0 and calls it with
 * the value in slot 1. Its other parameters are unused.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Invoker extends BaseStepAction {
    public static final Invoker INSTANCE = new Invoker(0, 2, 1);

    @Override
    public final void invoke2(ArgumentSource argumentSource, LayoutContext layoutContext, Bounds2 bounds2, ContentSink contentSink, ListSource listSource) {
        ((Function1) argumentSource.get(0)).invoke((InvokeTarget) argumentSource.get(1));
    }

    public Invoker(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
