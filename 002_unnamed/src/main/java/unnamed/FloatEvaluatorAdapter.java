/*
 * Animator evaluator for Float values that interpolates normally but snaps any result below 0.1 to
 * 0.0.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class FloatEvaluatorAdapter implements TypeEvaluator {
    public final FloatEvaluator floatEvaluator = new FloatEvaluator();

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        float evaluate = this.floatEvaluator.evaluate(f, (Float) obj, (Float) obj2);
        // From 0 to 1 at fraction 0.05 gives 0.05, which is returned as 0.0; negative results also
        // become 0.
        return Float.valueOf(evaluate < 0.1f ? 0.0f : evaluate);
    }
}
