package unnamed;

import androidx.compose.animation.FlingCalculator.FlingInfo;

public final class DecayCalculator {

    /**
     * The amplitude of the fling
     */
    public float amplitude;

    /**
     * The friction parameter used in the calculation.
     */
    public float friction;

    public DecayCalculator() {
    }

    public DecayCalculator(int unused) {
    }

    /**
     * Computes the FlingInfo given the provided velocity
     *
     * @param velocity starting velocity to use in the calculation of the FlingInfo
     * @return FlingInfo given the velocity and current amplitude/friction
     */
    public final FlingInfo computeState(float velocity) {
        double decayTime = computeDecayTime(velocity);
        float value = (float) (Math.exp(1.7362676463664735 * decayTime) * (amplitude * friction));
        long durationMs = (long) ((Math.exp(decayTime / 1.3582017421722412) * 1000.0));
        return new FlingInfo(velocity, value, durationMs);
    }

    public final double computeDecayTime(float velocity) {
        return Math.log((double) (Math.abs(velocity) * 0.35F) / (amplitude * friction));
    }

}
