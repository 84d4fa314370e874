/*
 * Describes a constant curve with a single knot. Every position yields the stored values
 * unchanged, the derivative is zero in every component, and the scalar form reads only the first
 * component.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class DoubleArrayState extends ViewCompatUtils {

    @NonNull
    public double[] values;

    public double knot;

    @Override
    public final void evaluateInto(double at, @NonNull double[] out) {
        // The position is ignored. The out array must hold at least values.length entries.
        System.arraycopy(values, 0, out, 0, values.length);
    }

    @Override
    @NonNull
    public final double[] getKnots() {
        return new double[] { knot };
    }

    @Override
    public final void evaluateDerivativeInto(double at, @NonNull double[] out) {
        for (int i = 0; i < values.length; i++) {
            out[i] = 0.0;
        }
    }

    @Override
    public final double evaluateScalar(double at) {
        return values[0];
    }

    @Override
    public final void evaluateFloatInto(double at, @NonNull float[] out) {
        for (int i = 0; i < values.length; i++) {
            out[i] = (float) values[i];
        }
    }
}
