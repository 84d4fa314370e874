/*
 * Two-argument function object that returns the smaller of two ints, with a shared MIN instance.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.math.MathKt;

public final class IntMinFunction extends FunctionReferenceImpl implements BinaryFunction {

    public static final IntMinFunction MIN = new IntMinFunction(
            2, MathKt.class, "min", "min(II)I", 1);

    public IntMinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both arguments must be Numbers; wider values are cut down by intValue before they are
        // compared.
        return Math.min(((Number) p1).intValue(), ((Number) p2).intValue());
    }
}
