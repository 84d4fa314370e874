/*
 * Animator evaluator that interpolates two Float values linearly and clamps small results to
 * exactly zero.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class FloatThresholdEvaluator implements TypeEvaluator {

    public final FloatEvaluator floatEvaluator;

    public FloatThresholdEvaluator() {
        this.floatEvaluator = new FloatEvaluator();
    }

    @Override
    public final Object evaluate(float t, Object startValue, Object endValue) {
        Float start = (Float) startValue;
        Float end = (Float) endValue;
        // FloatEvaluator computes start + t * (end - start). For 0 to 1 at t 0.05 this gives 0.05,
        // which the next step returns as 0.0. Negative results are zeroed too.
        float result = this.floatEvaluator.evaluate(t, start, end);
        // Values below 0.1 snap to zero
        return result < 0.1f ? 0.0f : result;
    }
}
