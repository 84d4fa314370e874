/*
 * Returns KotlinUnit.INSTANCE when Flags3.remaining() is zero or negative and null otherwise;
 * invoke ignores its argument.
 */
package unnamed;

public final class NullableResultFunction implements ObjectFunction {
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
