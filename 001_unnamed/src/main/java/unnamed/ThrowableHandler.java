/*
 * Three-argument function that passes only its first argument, cast to Throwable, to the
 * setup-state updater and returns Unit. The other two arguments are ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ThrowableHandler implements Function3 {
    public final SetupStateUpdater handler;

    public ThrowableHandler(SetupStateUpdater setupstateupdater) {
        handler = setupstateupdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        handler.invoke((Throwable) obj);
        return Unit.INSTANCE;
    }
}
