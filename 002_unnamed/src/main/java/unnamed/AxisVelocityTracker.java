/*
 * Estimates the velocity of one axis from a ring buffer of up to 20 timestamped positions.
 * addSample advances index and then writes, so index always marks the newest sample. getVelocity
 * walks backward from index, collecting positions and negative ages into parallel arrays until a
 * sample is too old or a gap is too wide. Lookup.kindOf(degree) then picks a polynomial fit, whose
 * linear coefficient is the slope, or an impulse estimate. The result is multiplied by 1000 and
 * clamped to plus or minus maximumVelocity.
 */
package unnamed;

public final class AxisVelocityTracker {
    public final boolean differential;
    public final int degree;
    public final byte minSamples;
    public final Sample[] samples;
    public int index;
    public final float[] positions;
    public final float[] weights;
    public final float[] coefficients;

    public AxisVelocityTracker() {
        this(1, false);
    }

    /**
     * The degree argument is ignored; this constructor always uses degree 2 with differential set
     * to true.
     */
    public AxisVelocityTracker(int degree) {
        this(2, true);
    }

    public AxisVelocityTracker(int degree, boolean differential) {
        this.differential = differential;
        this.degree = degree;
        // A differential tracker is rejected through CoroutineErrors.unsupported when
        // Lookup.hasKind(degree, 1) holds.
        if (differential) {
            if (Lookup.hasKind(degree, 1)) {
                CoroutineErrors.unsupported("Lsq2 not (yet) supported for differential axes");
                throw null;
            }
        }
        // Both supported kinds need at least two samples; any other kind ends in
        // Assertions.unreachable.
        switch (Lookup.kindOf(degree)) {
            case 0:
                this.minSamples = (byte) 2;
                break;
            case 1:
                this.minSamples = (byte) 2;
                break;
            default:
                Assertions.unreachable();
                throw null;
        }
        this.samples = new Sample[20];
        this.positions = new float[20];
        this.weights = new float[20];
        this.coefficients = new float[3];
    }

    public final void addSample(float position, long timestamp) {
        // The index advances before the write and wraps, so 19 becomes 0; starting from 0, the
        // first sample lands in slot 1.
        int nextIndex = (this.index + 1) % 20;
        this.index = nextIndex;
        Sample[] samples = this.samples;
        Sample sample = samples[nextIndex];
        // A Sample is allocated once per slot, and later passes overwrite its fields in place.
        if (sample == null) {
            Sample created = new Sample();
            created.time = timestamp;
            created.value = position;
            samples[nextIndex] = created;
            return;
        }
        sample.time = timestamp;
        sample.value = position;
    }

    public final float getVelocity(float maximumVelocity) {
        // A non-positive or NaN maximum only triggers a warning, and the computation continues
        // with that value.
        if (!(maximumVelocity > 0.0f)) {
            Preconditions.warn("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        }
        int i = this.index;
        Sample[] history = this.samples;
        Sample newest = history[i];
        float velocity;
        if (newest != null) {
            int count = 0;
            Sample previous = newest;
            do {
                Sample sample = history[i];
                if (sample == null) {
                    break;
                }
                float age = (float) (newest.time - sample.time);
                float delta = (float) Math.abs(sample.time - previous.time);
                // For degree 1 or a differential axis, delta measures the gap between neighbouring
                // samples; otherwise previous stays newest, so delta equals the age.
                previous = this.degree != 1 && !this.differential ? newest : sample;
                // Collection stops at a sample more than 100 time units older than the newest, or
                // one more than 40 units from previous.
                if (age > 100.0f || delta > 40.0f) {
                    break;
                }
                this.positions[count] = sample.value;
                // Negated ages act as the x values, so the newest sample sits at 0 and older ones
                // are negative.
                this.weights[count] = -age;
                // Steps to the previous slot, wrapping 0 back to 19; the count limit of 20 stops
                // the walk before any slot is revisited.
                i = (i == 0 ? 20 : i) - 1;
            } while (++count < 20);
            if (count >= this.minSamples) {
                float[] positions = this.positions;
                float[] times = this.weights;
                float slope;
                switch (Lookup.kindOf(this.degree)) {
                    case 0:
                        slope = 0.0f;
                        try {
                            float[] coefficients = this.coefficients;
                            // Fits positions against times; an IllegalArgumentException from the
                            // solver leaves slope at 0.
                            Numbers.solvePolynomial(times, positions, count, coefficients);
                            slope = coefficients[1];
                        } catch (IllegalArgumentException e) {
                            // Ignored, we'll use a default of 0 instead.
                        }
                        break;
                    case 1:
                        // Impulse estimate from the energy accumulated between consecutive samples
                        int last = count - 1;
                        float nextTime = times[last];
                        float work = 0.0f;
                        // Walks from the oldest point toward the newest, accumulating |v|·(v −
                        // v_prev), where v_prev is recovered from work as sign·sqrt(2|work|).
                        // Example: positions 5 and 0 at times 0 and −10 give v=0.5, work=0.25,
                        // halved to 0.125, and slope=0.5.
                        for (int j = last; j > 0; j--) {
                            float time = times[j - 1];
                            // Equal timestamps are skipped so the velocity never divides by zero.
                            if (nextTime != time) {
                                // A differential axis treats each stored position as a
                                // displacement, so v is −positions[j−1] over the time step.
                                float currentVelocity = (this.differential ? -positions[j - 1] : positions[j] - positions[j - 1]) / (nextTime - time);
                                float previousVelocity = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0f);
                                work += Math.abs(currentVelocity) * (currentVelocity - previousVelocity);
                                // Only the first, oldest segment is halved.
                                if (j == last) {
                                    work *= 0.5f;
                                }
                            }
                            nextTime = time;
                        }
                        slope = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0f);
                        break;
                    default:
                        Assertions.unreachable();
                        return 0.0f;
                }
                velocity = slope * 1000.0f;
            } else {
                velocity = 0.0f;
            }
        } else {
            velocity = 0.0f;
        }
        // A zero or NaN velocity returns 0; for example, 500 with a maximum of 300 returns 300,
        // and −500 returns −300.
        if (velocity != 0.0f && !Float.isNaN(velocity)) {
            if (velocity > 0.0f) {
                return velocity > maximumVelocity ? maximumVelocity : velocity;
            }
            return velocity < (-maximumVelocity) ? -maximumVelocity : velocity;
        }
        return 0.0f;
    }
}
