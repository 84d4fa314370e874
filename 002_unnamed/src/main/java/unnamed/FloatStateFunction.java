/*
 * Reads an AnimatedState lazily, with caseIndex choosing the kind of result. Cases 0 and 1 return
 * the float value, or 0 when there is no source. Cases 2 and 3 return whether the value is above
 * zero. Any other index returns the value, or 1.0 when there is no source.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FloatStateFunction implements Function0 {

    public final byte caseIndex;
    public final AnimatedState source;

    public FloatStateFunction(AnimatedState animatedState, byte b) {
        this.caseIndex = b;
        this.source = animatedState;
    }

    @Override
    public final Object invoke() {
        boolean positive = false;
        float floatValue = 0.0f;
        AnimatedState animatedState = this.source;
        switch (this.caseIndex) {
            case 0:
                if (animatedState != null) {
                    floatValue = ((Number) animatedState.getValue()).floatValue();
                }
                break;
            case 1:
                if (animatedState != null) {
                    floatValue = ((Number) animatedState.getValue()).floatValue();
                }
                break;
            case 2:
                // A missing source counts as 0, so the result is false, as it is for a value of
                // exactly 0.0.
                if ((animatedState != null ? ((Number) animatedState.getValue()).floatValue() : 0.0f) > 0.0f) {
                    positive = true;
                    return positive;
                }
                return positive;
            case 3:
                if ((animatedState != null ? ((Number) animatedState.getValue()).floatValue() : 0.0f) > 0.0f) {
                    positive = true;
                    return positive;
                }
                return positive;
            default:
                // Unlike cases 0 and 1, a null source here yields 1.0 rather than 0.
                return animatedState != null ? ((Number) animatedState.getValue()).floatValue() : 1.0f;
        }
        return floatValue;
    }
}
