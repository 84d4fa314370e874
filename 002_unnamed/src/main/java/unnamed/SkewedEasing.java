/*
 * Piecewise rational easing split at center: below center it rises from 0 to center, above it from
 * center to 1, and skew bends both halves. slope returns the analytic derivative of ease.
 */
package unnamed;

public final class SkewedEasing extends EasingFunction {
    public double skew;
    public double center;

    @Override
    public final double ease(double x) {
        double center = this.center;
        // Both halves meet at ease(center) = center. With skew = 1 they reduce to ease(x) = x with
        // slope 1, e.g. center 0.5 and x 0.2 give 0.1 / 0.5 = 0.2.
        if (x < center) {
            return (center * x) / ((skew * (center - x)) + x);
        }
        return 1.0 + (((x - 1.0) * (1.0 - center)) / (1.0 - x - ((center - x) * skew)));
    }

    @Override
    public final double slope(double x) {
        double center = this.center;
        double skew = this.skew;
        if (x < center) {
            double denom = (skew * (center - x)) + x;
            return (skew * center * center) / (denom * denom);
        }
        double a = (center - x) * (-skew) - x + 1.0;
        double b1 = center - 1.0;
        return (b1 * skew * b1) / (a * a);
    }
}
