/*
 * A three-argument function that ignores its arguments and returns null, shared through INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class NoOpFunction implements Function3 {
    public static final NoOpFunction INSTANCE = new NoOpFunction();

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        return null;
    }
}
