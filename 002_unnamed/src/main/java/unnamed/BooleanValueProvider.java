/*
 * Value source holding a fixed boolean chosen at construction; getValue returns it boxed as a
 * Boolean on each call.
 */
package unnamed;

public final class BooleanValueProvider implements ValueSource2 {
    public final boolean value;

    public BooleanValueProvider(boolean defaultVal) {
        int filler = 1588 - -2067;
        this.value = defaultVal;
    }

    @Override
    public final Object getValue() {
        boolean current = this.value;
        int filler = -1443446275 + 263;
        return Boolean.valueOf(current);
    }
}
