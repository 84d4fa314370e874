/*
 * Maps linear progress to eased progress along a cubic Bézier curve whose end points are fixed at
 * (0,0) and (1,1), with the two inner control points parsed from a text definition. Both
 * interpolate and derivative first search with sampleCurveX for the parameter t whose x matches
 * the input, then sample the curve at t minus and plus the final step to read off a value or a
 * slope.
 */
package unnamed;

/**
 * Cubic Bézier easing defined by the control points (p1x, p1y) and (p2x, p2y).
 */
public final class CubicBezierEasing extends EasingCurve {
    public final double p1x;
    public final double p1y;
    public final double p2x;
    public final double p2y;

    /**
     * Expects four comma-separated numbers after the first '(' and closed by ')', such as (0.25,
     * 0.1, 0.25, 1.0); spaces are trimmed, and a missing bracket or comma or a non-numeric part
     * throws from substring or parseDouble.
     */
    public CubicBezierEasing(String definition) {
        this.definition = definition;
        // Parse the four control values between '(' and ')'
        int start = definition.indexOf('(');
        int end = definition.indexOf(',', start);
        p1x = Double.parseDouble(definition.substring(start + 1, end).trim());

        start = end + 1;
        end = definition.indexOf(',', start);
        p1y = Double.parseDouble(definition.substring(start, end).trim());

        start = end + 1;
        end = definition.indexOf(',', start);
        p2x = Double.parseDouble(definition.substring(start, end).trim());

        start = end + 1;
        end = definition.indexOf(')', start);
        p2y = Double.parseDouble(definition.substring(start, end).trim());
    }

    public final double sampleCurveX(double t) {
        // Bernstein form with P0 = 0 and P3 = 1, so t = 0 gives 0 and t = 1 gives 1; sampleCurveY
        // uses the same form on the y coordinates.
        return 3.0 * (1.0 - t) * (1.0 - t) * t * p1x +
                3.0 * (1.0 - t) * t * t * p2x +
                t * t * t;
    }

    public final double sampleCurveY(double t) {
        return 3.0 * (1.0 - t) * (1.0 - t) * t * p1y +
                3.0 * (1.0 - t) * t * t * p2y +
                t * t * t;
    }

    @Override
    public final double interpolate(double value) {
        // Inputs at or outside the ends are clamped to 0 or 1 without searching.
        if (value <= 0d) return 0d;
        if (value >= 1d) return 1d;

        // Find t that gives us the required x value using binary search
        double t = 0.5;
        double step = 0.5;
        // The step is halved before each move, so the loop runs six times and stops at step
        // 0.0078125; the search assumes x grows with t, which holds when p1x and p2x lie in 0 to
        // 1.
        while (step > 0.01) {
            double x = sampleCurveX(t);
            step *= 0.5;
            if (x < value) {
                t += step;
            } else {
                t -= step;
            }
        }

        // Linear interpolation between the samples around t
        double x1 = sampleCurveX(t - step);
        double y1 = sampleCurveY(t - step);
        double x2 = sampleCurveX(t + step);
        double y2 = sampleCurveY(t + step);
        // Straight-line interpolation between the two samples that bracket t.
        return y1 + (y2 - y1) * (value - x1) / (x2 - x1);
    }

    @Override
    public final double derivative(double value) {
        // Find t for the given x value
        double t = 0.5;
        double step = 0.5;
        // Thirteen halvings leave step near 0.00006, a much tighter bracket than interpolate uses;
        // inputs outside 0 to 1 are not clamped here.
        while (step > 0.0001) {
            double x = sampleCurveX(t);
            step *= 0.5;
            if (x < value) {
                t += step;
            } else {
                t -= step;
            }
        }

        // Calculate derivative numerically
        double x1 = sampleCurveX(t - step);
        double y1 = sampleCurveY(t - step);
        double x2 = sampleCurveX(t + step);
        double y2 = sampleCurveY(t + step);
        // Slope dy/dx as a central difference across the bracket around t.
        return (y2 - y1) / (x2 - x1);
    }
}
