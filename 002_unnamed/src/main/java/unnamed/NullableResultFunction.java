/*
 * Returns KotlinUnit.INSTANCE when Flags3.remaining() is zero or negative and null otherwise;
 * invoke ignores its argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NullableResultFunction implements Function1 {
    public static KotlinUnit invoke() {
        if (Flags3.remaining() <= 0) {
            KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
            return kotlinUnit;
        }
        return null;
    }

    @Override
    public final Object invoke(Object ignored) {
        return invoke();
    }
}
