/*
 * Moves a point along a quarter ellipse around (centerX, centerY) and, separately, along a
 * straight segment from start to end. update turns a time into an eased fraction taken from
 * lookupTable. It then caches the sine and cosine of that fraction times a right angle. The target
 * and velocity getters read those cached values, so update must run for a time before they are
 * queried.
 */
package unnamed;

public final class MotionPath {
    public static final double[] SIN_TABLE = new double[91];

    public double startY;

    public double[] lookupTable;

    public double centerX;

    public double endY;

    public double endX;

    public double inverseDuration;

    public boolean linear;

    public double cosAngle;

    public double speed;

    public double radiusX;

    public double length;

    public double endTime;

    public double startTime;

    public double startX;

    public double sinAngle;

    public double radiusY;

    public double centerY;

    public boolean reversed;

    /**
     * At angle 0 the target is (centerX, centerY + radiusY); at a right angle it is (centerX +
     * radiusX, centerY).
     */
    public final double getTargetX() {
        double d = this.centerX;
        return this.radiusX * this.sinAngle + d;
    }

    /**
     * The tangent to the ellipse is rescaled to length speed. reversed flips its direction because
     * the angle then decreases as time advances.
     */
    public final double getVelocityX() {
        double vx = this.radiusX * this.cosAngle;
        double vy = -this.radiusY * this.sinAngle;
        double scale = this.speed / Math.hypot(vx, vy);
        if (this.reversed) {
            return -vx * scale;
        }
        return vx * scale;
    }

    public final double getTargetY() {
        double d = this.centerY;
        return this.radiusY * this.cosAngle + d;
    }

    public final double getVelocityY() {
        double vx = this.radiusX * this.cosAngle;
        double vy = -this.radiusY * this.sinAngle;
        double scale = this.speed / Math.hypot(vx, vy);
        if (this.reversed) {
            return -vy * scale;
        }
        return vy * scale;
    }

    public final double xAt(double time) {
        // Not clamped, so times before startTime or past the end extrapolate along the line.
        double t = (time - this.startTime) * this.inverseDuration;
        double start = this.startX;
        return (this.endX - start) * t + start;
    }

    public final double yAt(double time) {
        double t = (time - this.startTime) * this.inverseDuration;
        double start = this.startY;
        return (this.endY - start) * t + start;
    }

    public final void update(double time) {
        // Reversed paths measure time backwards from endTime, so the fraction shrinks as time
        // advances.
        double t = (this.reversed ? this.endTime - time : time - this.startTime) * this.inverseDuration;
        double eased = 0.0d;
        // Fractions at or below 0 give 0 and fractions at or above 1 give 1; only values strictly
        // between use the table.
        if (!(t <= 0.0d)) {
            eased = 1.0d;
            if (!(t >= 1.0d)) {
                // interpolate linearly between neighbouring lookup table entries
                double[] arr = this.lookupTable;
                // With a five-entry table and t = 0.3, x = 1.2, idx = 1 and d = 0.2, giving arr[1]
                // + 0.2 * (arr[2] - arr[1]). Because t stays below 1, idx + 1 stays inside the
                // array.
                double x = t * (arr.length - 1);
                int idx = (int) x;
                double d = x - idx;
                double base = arr[idx];
                eased = (arr[idx + 1] - base) * d + base;
            }
        }
        // The constant is π/2, so the eased fraction sweeps a quarter turn.
        double angle = eased * 1.5707963267948966d;
        this.sinAngle = Math.sin(angle);
        this.cosAngle = Math.cos(angle);
    }
}
