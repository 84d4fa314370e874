/*
 * Shared stateless provider that returns the coroutine context held in fpl.ギ on each call.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SingletonProvider implements ResultProvider {

    public static final SingletonProvider INSTANCE = new SingletonProvider();

    @Override
    public final CoroutineContext provide() {
        return fpl.ギ;
    }
}
