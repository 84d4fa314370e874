/*
 * Wraps Kotlin's MathKt.min for ints as a two-argument function.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.math.MathKt;

public final class MinIntFunction extends FunctionReferenceImpl implements BinaryFunction {
    public static final MinIntFunction MIN_INT = new MinIntFunction(2, MathKt.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object num, Object num2) {
        // Both arguments must be Numbers, and each is truncated by intValue, so (7, 3) gives 3 and
        // (2.9, 3) gives 2.
        return Integer.valueOf(Math.min(((Number) num).intValue(), ((Number) num2).intValue()));
    }

    public MinIntFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
