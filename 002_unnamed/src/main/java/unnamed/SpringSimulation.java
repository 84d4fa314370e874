/*
 * Advances a damped spring from a start position and velocity by a time step using closed-form
 * solutions. It works relative to equilibrium and adds equilibrium back at the end. The branch
 * depends on dampingRatio: above 1, exactly 1, or anything else.
 */
package unnamed;

public final class SpringSimulation {
    public float dampingRatio;
    public float equilibrium;
    public double naturalFrequency;

    // Returns the new position in the high 32 bits and the new velocity in the low 32 bits, both as float bits.
    public final long simulate(float initialPosition, float initialVelocity, long deltaTimeMs) {
        float x0 = initialPosition - this.equilibrium;
        // Milliseconds become seconds, so naturalFrequency is taken per second. For example, 16 ms
        // gives a dt of 0.016.
        double dt = deltaTimeMs / 1000.0d;
        float zeta = this.dampingRatio;
        double dampingRatio2 = (double) zeta * zeta;
        double omega0 = this.naturalFrequency;
        // b is the decay rate, -zeta × omega0. For example, zeta 0.5 with omega0 10 gives b = -5.
        double b = -zeta * omega0;
        double newPosition;
        double newVelocity;
        if (zeta > 1.0f) {
            // overdamped
            double root = Math.sqrt(dampingRatio2 - 1.0d) * omega0;
            double rootA = b + root;
            double rootB = b - root;
            // c1 and c2 are solved so that at dt 0 the position equals x0 and the velocity equals
            // initialVelocity.
            double c2 = ((rootB * x0) - initialVelocity) / (rootB - rootA);
            double c1 = x0 - c2;
            newPosition = (Math.exp(rootB * dt) * c1) + (Math.exp(dt * rootA) * c2);
            newVelocity = (Math.exp(dt * rootA) * (c2 * rootA)) + (Math.exp(rootB * dt) * (c1 * rootB));
        } else if (zeta != 1.0f) {
            // underdamped
            double dampedFreq = Math.sqrt(1.0d - dampingRatio2) * omega0;
            double sinCoeff = (1.0d / dampedFreq) * ((-b * x0) + initialVelocity);
            double phase = dampedFreq * dt;
            newPosition = ((Math.sin(phase) * sinCoeff) + (Math.cos(phase) * x0)) * Math.exp(dt * b);
            newVelocity = (((Math.cos(phase) * (dampedFreq * sinCoeff)) + (Math.sin(phase) * (-dampedFreq * x0))) * Math.exp(dt * b)) + (b * newPosition);
        } else {
            // critically damped
            double c = (omega0 * x0) + initialVelocity;
            newPosition = ((c * dt) + x0) * Math.exp((-omega0) * dt);
            newVelocity = (Math.exp((-omega0) * dt) * c) + (newPosition * (-omega0));
        }
        double finalPosition = newPosition + this.equilibrium;
        // Masking with 0xFFFFFFFF keeps the sign of the velocity bits from spreading into the high
        // half, where the position bits go.
        return (Float.floatToRawIntBits((float) newVelocity) & 4294967295L) | (((long) Float.floatToRawIntBits((float) finalPosition)) << 32);
    }
}
