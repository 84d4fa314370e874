/*
 * Describes a curve read at a frame time: toFrame turns three inputs into a frame, and
 * valueAtFrame and derivativeAtFrame read the curve there; as a Resolver it wraps itself in
 * ActionModeWrapper.
 */
package unnamed;

public interface AnimationCurve extends Resolver {
    long toFrame(float totalDurationAtOne, float epsilon, float startValue);

    float valueAtFrame(long frameTimeNanos, float currentValue, float velocity, float epsilon);

    @Override // unnamed.Resolver
    default Interpolator2 resolve(FunctionPair dataPoint) {
        return new ActionModeWrapper(this);
    }

    /**
     * The same three arguments feed toFrame and then valueAtFrame, together with the frame toFrame
     * returned.
     */
    default float valueAt(float fromValue, float offset, float toValue) {
        return valueAtFrame(toFrame(fromValue, offset, toValue), fromValue, offset, toValue);
    }

    float derivativeAtFrame(long frameTimeNanos, float currentValue, float velocity, float epsilon);
}
