/*
 * Computes a decay sample for a value. logOf takes the log of the value's magnitude times 0.35,
 * divided by scale times factor. sample turns that log into a value scaled by scale times factor
 * and into a time in milliseconds.
 */
package unnamed;

public final class DecayCurve {
    public float scale;
    public float factor;

    public DecayCurve() {
        return;
    }

    /**
     * Samples the curve at the given value.
     */
    public final DecaySample sample(float value) {
        final double exponent = this.logOf(value);

        final double product = this.scale * this.factor;
        final float returnValue = (float)(Math.exp(1.7362676463664735d * exponent) * product);
        // The exponent is divided by the constant and exponentiated, then multiplied by 1000; the
        // cast to long drops any fraction.
        final long returnTime = (long)(Math.exp(exponent / 1.3582017421722412d) * 1_000.0f);

        return new DecaySample(value, returnValue, returnTime);
    }

    public final double logOf(final float delta) {
        final float[] samples = DecayTables.samples;
        final float scaledFactor = this.scale * this.factor;
        // A zero delta gives log 0, which is negative infinity; a zero delta with zero scale or
        // factor gives 0 / 0, which is NaN.
        final double value = (double)(Math.abs(delta) * 0.35f) / scaledFactor;
        return Math.log(value);
    }

    public DecayCurve(int ignored) {}
}
