/*
 * Returns KotlinUnit.INSTANCE when Flags3.remaining() is zero or negative and null otherwise;
 * invoke ignores its argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NullableResultFunction implements Function1 {
    public static Unit invoke() {
        if (Flags3.remaining() <= 0) {
            Unit kotlinUnit = Unit.INSTANCE;
            return kotlinUnit;
        }
        return null;
    }

    @Override
    public final Object invoke(Object ignored) {
        return invoke();
    }
}
