/*
 * Callable that turns an integer type into one of four providers held by a cs3 and returns the
 * AdSignalProvider3 that provider yields.
 */
package unnamed;

import dramerex.cs3;

import java.util.concurrent.Callable;

public final class IndexedFutureGetter implements Callable {
    public final int type;
    public final cs3 providers;

    public IndexedFutureGetter(cs3 providers, int i) {
        this.providers = providers;
        this.type = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.type;
        cs3 providers = this.providers;
        // resolveKind must produce 1 to 4, each picking field a, b, c or d; any other result goes
        // to throwIllegalArgument, and null is returned only if that call comes back.
        int resolveKind = AnchorTypeUtil.resolveKind(i);
        if (resolveKind == 1) {
            return (AdSignalProvider3) providers.a.get();
        }
        if (resolveKind == 2) {
            return (AdSignalProvider3) providers.b.get();
        }
        if (resolveKind == 3) {
            return (AdSignalProvider3) providers.c.get();
        }
        if (resolveKind == 4) {
            return (AdSignalProvider3) providers.d.get();
        }
        KeyDispatcher.throwIllegalArgument();
        return null;
    }
}
