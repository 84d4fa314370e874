/*
 * Function-reference object for an int minimum of two arguments, exposed as the singleton MIN.
 */
package unnamed;

public final class MinIntOperator extends FunctionReferenceBase implements TwoArgFunction {
    public static final MinIntOperator MIN = new MinIntOperator(2, MathFunctions.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Both arguments are narrowed with intValue, so a Long 4294967297 counts as 1; a null
        // argument throws NullPointerException.
        return Math.min(((Number)arg1).intValue(), ((Number)arg2).intValue());
    }

    public MinIntOperator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
