/*
 * Stateless three-argument handler that ignores its inputs, always returns null and is shared
 * through INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class NullFunction3 implements Function3 {
    public static final NullFunction3 INSTANCE = new NullFunction3();

    @Override
    public final Object invoke(Object node2, Object node, Object obj) {
        return null;
    }
}
