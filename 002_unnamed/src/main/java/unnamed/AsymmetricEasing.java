/*
 * Easing curve of two rational segments joined at (pivot, pivot), passing through (0,0) and (1,1),
 * shaped by tension.
 */
package unnamed;

public final class AsymmetricEasing extends Easing {
    public double tension;
    public double pivot;

    // Slope of transform(); the curve is split into two segments at pivot.
    @Override
    public final double derivative(double v) {
        if (v < pivot) {
            double v1 = (pivot - v) * tension + v;
            return tension * pivot * pivot / (v1 * v1);
        } else {
            double v1 = pivot - 1.0;
            double v2 = (pivot - v) * -tension - v + 1.0;
            return v1 * tension * v1 / (v2 * v2);
        }
    }

    @Override
    public final double transform(double v) {
        if (v < pivot) {
            // Tension 1 reduces the denominator to pivot, giving v; pivot 0.5, tension 2, v 0.25
            // gives 0.125/0.75 ≈ 0.167.
            return pivot * v / ((pivot - v) * tension + v);
        } else {
            return 1.0 + (v - 1.0) * (1.0 - pivot) / (1.0 - v - (pivot - v) * tension);
        }
    }

}
