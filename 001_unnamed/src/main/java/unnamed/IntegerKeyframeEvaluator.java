/*
 * Keyframe animation that produces Integer values by interpolating linearly between a keyframe's
 * start and end values, unless a value callback supplies its own. The start and end are cached as
 * ints on the keyframe, so later frames skip unboxing.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class IntegerKeyframeEvaluator extends KeyframeAnimation {
    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        return getIntValue(keyframe, f);
    }

    public final int getIntValue(Keyframe<Integer> keyframe, float f) {
        Object obj = keyframe.startValue;
        Object start = keyframe.startValue;
        // Both ends must be present, so a keyframe missing either value fails at once.
        if (obj == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueCallback<Integer> callback = valueCallback;
        if (callback != null) {
            Object end = keyframe.endValue;
            getProgress();
            Integer integer = (Integer) callback.getValue(start, end);
            // A null from the callback falls through to the default interpolation below.
            if (integer != null) {
                return integer;
            }
        }
        // 784923401 marks a cached int value that has not been set yet
        if (keyframe.startValueInt == 784923401) {
            keyframe.startValueInt = (Integer) start;
        }
        int j = keyframe.startValueInt;
        if (keyframe.endValueInt == 784923401) {
            keyframe.endValueInt = keyframe.endValue.intValue();
        }
        int k = keyframe.endValueInt;
        PointF point = MathHelper.POINT;
        // Linear interpolation truncated toward zero, e.g. start 10, end 20 and fraction 0.25 give
        // 12.5, returned as 12.
        return (int) (f * (k - j) + j);
    }

    public IntegerKeyframeEvaluator(List list) {
        super(list);
    }
}
