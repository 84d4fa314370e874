/*
 * Interpolates between two gradient keyframe values of equal length, position by position: it
 * lerps the float array and blends the int color array. The result is written into one scratch gcy
 * built in the constructor and returned on every call, so a result kept from an earlier evaluate
 * changes on the next one.
 */
package unnamed;

import java.util.List;

public final class GradientEvaluator extends KeyframeInterpolator {
    public final gcy scratch;

    @Override
    public final Object evaluate(chj keyframe, float progress) {
        gcy startValue = (gcy)keyframe.驐;
        gcy endValue = (gcy)keyframe.齻;
        gcy result = this.scratch;
        int[] startColors = startValue.驐;
        int startLength = startColors.length;
        int[] endColors = endValue.驐;
        int endLength = endColors.length;
        // Unequal lengths cannot be paired position by position. For example, lengths 3 and 4
        // throw IllegalArgumentException.
        if (startLength != endLength) {
            String message = "Cannot interpolate between gradients. Lengths vary (";
            StringBuilder builder = (new StringBuilder(message)).append(startColors.length).append(" vs ");
            message = CommonUtil.appendIntAndString(endColors.length, ")", builder);
            throw new IllegalArgumentException(message);
        } else {
            // Writes into the scratch arrays, which are sized from the longest keyframe value in the
            // constructor.
            for(int i = 0; i < startColors.length; ++i) {
               result.鬤[i] = LerpUtils.lerp(startValue.鬤[i], endValue.鬤[i], progress);
               result.驐[i] = CoroutineUtils2.interpolateColor(progress, startColors[i], endColors[i]);
            }

            return result;
        }
    }

    public GradientEvaluator(List keyframes) {
        super(keyframes);
        // The list must hold at least one keyframe, since get(0) is read. The scratch is sized to
        // the longest color array among all start and end values; for example, lengths 2, 4 and 3
        // give 4.
        gcy first = (gcy)((chj)keyframes.get(0)).驐;
        int size;
        if (first != null) {
            size = first.驐.length;
        } else {
            // A null first value contributes no length.
            size = 0;
        }
        for (int i = 0; i < keyframes.size(); ++i) {
            chj frame = (chj)keyframes.get(i);
            gcy value = (gcy)frame.驐;
            if (value != null) {
                size = Math.max(size, value.驐.length);
            }
            value = (gcy)frame.齻;
            if (value != null) {
                size = Math.max(size, value.驐.length);
            }
        }

        this.scratch = new gcy(new float[size], new int[size]);
    }
}
