/*
 * Produces the integer value of an animation keyframe at a given progress. A value callback may
 * supply the result; otherwise start and end are blended through interpolateColor.
 */
package unnamed;

import java.util.List;

public final class IntegerKeyframeValue extends KeyframeValue {

    public IntegerKeyframeValue(List keyFrames) {
        super(keyFrames);
    }

    public final int getIntValue(Keyframe<Integer> keyframe, float progress) {
        if (keyframe.startValue != null && keyframe.endValue != null) {
            Integer startValue = (Integer) keyframe.startValue;
            Integer endValue = keyframe.endValue;
            if (this.valueCallback != null) {
                // result is not used
                getLinearCurrentKeyframeProgress();
                Integer value = (Integer) this.valueCallback.getValue(startValue, endValue);
                // A null from the callback falls through to interpolation.
                if (value != null) {
                    return value;
                }
            }
            // Progress is clamped to 0..1 first, so a value such as 1.5 is treated as 1.0.
            return CoroutineUtils2.interpolateColor(MathUtils2.clamp(progress, 0.0f, 1.0f), startValue, endValue);
        }
        // Reached when either the start or the end value is null.
        throw new IllegalStateException("Missing values for keyframe.");
    }

    @Override
    public final Object getValue(Keyframe keyframe, float progress) {
        return getIntValue(keyframe, progress);
    }
}
