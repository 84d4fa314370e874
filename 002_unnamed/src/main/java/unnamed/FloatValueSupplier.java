/*
 * Reads a number from an optional AnimatedValueState and returns it as a Float or a Boolean,
 * depending on $switch_field. Cases 0 and 1 return the value as a Float, or 0 when source is null.
 * Cases 2 and 3 return whether it is above 0, so a null source gives false. Any other byte returns
 * the value, or 1.0 when source is null.
 */
package unnamed;

public final class FloatValueSupplier implements Producer {
    public final byte $switch_field;
    public final AnimatedValueState source;

    public FloatValueSupplier(AnimatedValueState animatedValueState, byte b) {
        this.$switch_field = b;
        this.source = animatedValueState;
    }

    @Override
    public final Object invoke() {
        byte b = this.$switch_field;
        AnimatedValueState animatedValueState = this.source;
        boolean z = false;
        switch (b) {
            case 0:
                if (animatedValueState != null) {
                    return Float.valueOf(((Number) animatedValueState.getValue()).floatValue());
                }
                return Float.valueOf(0.0f);
            case 1:
                if (animatedValueState != null) {
                    return Float.valueOf(((Number) animatedValueState.getValue()).floatValue());
                }
                return Float.valueOf(0.0f);
            case 2:
                // A value of exactly 0, a negative value or NaN gives false.
                if ((animatedValueState != null ? ((Number) animatedValueState.getValue()).floatValue() : 0.0f) > 0.0f) {
                    z = true;
                    return Boolean.valueOf(z);
                }
                return Boolean.valueOf(z);
            case 3:
                if ((animatedValueState != null ? ((Number) animatedValueState.getValue()).floatValue() : 0.0f) > 0.0f) {
                    z = true;
                    return Boolean.valueOf(z);
                }
                return Boolean.valueOf(z);
            default:
                return Float.valueOf(animatedValueState != null ? ((Number) animatedValueState.getValue()).floatValue() : 1.0f);
        }
    }
}
