/*
 * Two-argument function returning the larger of two Numbers as an Integer; MAX is a shared
 * instance.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.math.MathKt;

public final class MaxIntFunction extends FunctionReferenceImpl implements BinaryFunction {
    public static final MaxIntFunction MAX = new MaxIntFunction(2, MathKt.class, "max", "max(II)I", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // intValue() truncates first, so 3.9 and 3 both become 3.
        return Integer.valueOf(Math.max(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }

    public MaxIntFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
