/*
 * Plans a one-dimensional motion from an initial velocity to a target distance under a fixed
 * acceleration, then samples it over time. configure picks one of three profiles and fills in the
 * segment times, speeds and distances. getInterpolation maps a time to a position and records
 * both, and positionAt maps a time to a velocity. getProgress and isFinished read the recorded
 * time and position, so they are current only after getInterpolation has been called.
 */
package unnamed;

public final class TrapezoidalMotion implements Easing {
    public float peakVelocity;
    public float cruiseDistance;
    public float phaseTime;
    public float decelTime;
    public float startVelocity;
    public float endVelocity;
    public float accelDistance;
    public float startValue;
    public float lastTime;
    /**
     * Number of segments in the configured profile: 1 means decelerate only, 2 means two segments,
     * 3 means accelerate, cruise, then decelerate.
     */
    public byte phase;
    public float targetDistance;
    public boolean reverse;
    public float lastValue;
    public float accelTime;

    @Override
    public final boolean isFinished() {
        return getProgress() < 1.0E-5f && Math.abs(targetDistance - lastValue) < 1.0E-5f;
    }

    @Override
    public final float getProgress() {
        return reverse ? -positionAt(lastTime) : positionAt(lastTime);
    }

    /**
     * Despite its name, returns the velocity at time f, interpolated linearly within whichever
     * segment contains f, and zero after the last segment.
     */
    public final float positionAt(float f) {
        float startVelocity;
        if (f <= phaseTime) {
            startVelocity = this.startVelocity + (peakVelocity - this.startVelocity) * f / phaseTime;
        } else if (phase == (byte) 1) {
            startVelocity = 0.0f;
        } else {
            f -= phaseTime;
            if (f < accelTime) {
                startVelocity = peakVelocity + (endVelocity - peakVelocity) * f / accelTime;
            } else if (phase == (byte) 2) {
                startVelocity = 0.0f;
            } else {
                f -= accelTime;
                if (f < decelTime) {
                    startVelocity = endVelocity - (endVelocity * f) / decelTime;
                } else {
                    startVelocity = 0.0f;
                }
            }
        }
        return startVelocity;
    }

    @Override
    public final float getInterpolation(float f) {
        float position;
        if (f <= phaseTime) {
            // Each segment adds the area under its linear velocity ramp, v0*t + (v1 -
            // v0)*t*t/(2T), to the distance covered by the earlier segments.
            position = (peakVelocity - startVelocity) * f * f / (phaseTime * 2.0f) + startVelocity * f;
        } else if (phase == (byte) 1) {
            position = accelDistance;
        } else {
            float t = f - phaseTime;
            if (t < accelTime) {
                position = (endVelocity - peakVelocity) * t * t / (accelTime * 2.0f) + (peakVelocity * t + accelDistance);
            } else if (phase == (byte) 2) {
                position = cruiseDistance;
            } else {
                float t2 = t - accelTime;
                if (t2 <= decelTime) {
                    float distance = endVelocity * t2;
                    position = cruiseDistance + distance - distance * t2 / (decelTime * 2.0f);
                } else {
                    position = targetDistance;
                }
            }
        }
        lastValue = position;
        lastTime = f;
        return reverse ? startValue - position : startValue + position;
    }

    /**
     * As used here, f is the initial velocity, f2 the distance, f3 the acceleration, f4 the speed
     * cap, and f5 a time limit compared against the coast-then-stop duration.
     */
    public final void configure(float f, float f2, float f3, float f4, float f5) {
        targetDistance = f2;
        // A zero velocity is raised to 1e-4 so the later divisions by f never divide by zero.
        if (f == 0.0f) {
            f = 1.0E-4f;
        }
        float f6 = f / f3;
        float f7 = (f6 * f) / 2.0f;
        if (f < 0.0f) {
            float sqrt = (float) Math.sqrt((f2 - -f / f3 * f / 2.0f) * f3);
            if (sqrt < f4) {
                phase = (byte) 2;
                startVelocity = f;
                peakVelocity = sqrt;
                endVelocity = 0.0f;
                phaseTime = (sqrt - f) / f3;
                accelTime = sqrt / f3;
                accelDistance = ((f + sqrt) * phaseTime) / 2.0f;
                cruiseDistance = f2;
                targetDistance = f2;
                return;
            }
            phase = (byte) 3;
            startVelocity = f;
            peakVelocity = f4;
            endVelocity = f4;
            phaseTime = (f4 - f) / f3;
            decelTime = f4 / f3;
            float accelPart = ((f + f4) * phaseTime) / 2.0f;
            float decelPart = (decelTime * f4) / 2.0f;
            accelTime = (f2 - accelPart - decelPart) / f4;
            accelDistance = accelPart;
            cruiseDistance = f2 - decelPart;
            targetDistance = f2;
            return;
        }
        // The stopping distance f*f/(2*f3) already reaches the target, so the profile is a single
        // ramp down to zero. Example: f=4, f2=2, f3=2 gives a stopping distance of 4, so phaseTime
        // = 2*2/4 = 1, and getInterpolation(1) = -4/2 + 4 = 2, the target.
        if (f7 >= f2) {
            phase = (byte) 1;
            startVelocity = f;
            peakVelocity = 0.0f;
            accelDistance = f2;
            phaseTime = 2.0f * f2 / f;
            return;
        }
        float f8 = f2 - f7;
        float f9 = f8 / f;
        if (f9 + f6 < f5) {
            phase = (byte) 2;
            startVelocity = f;
            peakVelocity = f;
            endVelocity = 0.0f;
            accelDistance = f8;
            cruiseDistance = f2;
            phaseTime = f9;
            accelTime = f6;
            return;
        }
        // Peak speed for an accelerate-then-decelerate profile. Example: f=1, f2=10, f3=1, f4=3,
        // with f5 at most 10.5, gives sqrt(10.5) ≈ 3.24, which is above the cap. The phase-3
        // profile below then takes phaseTime 2, decelTime 3, a cruise of (10 - 4 - 4.5)/3 = 0.5
        // and cruiseDistance 5.5.
        float sqrt = (float) Math.sqrt(f * f / 2.0f + f3 * f2);
        float f10 = (sqrt - f) / f3;
        phaseTime = f10;
        accelTime = sqrt / f3;
        if (sqrt < f4) {
            phase = (byte) 2;
            startVelocity = f;
            peakVelocity = sqrt;
            endVelocity = 0.0f;
            accelDistance = ((f + sqrt) * f10) / 2.0f;
            cruiseDistance = f2;
            return;
        }
        phase = (byte) 3;
        startVelocity = f;
        peakVelocity = f4;
        endVelocity = f4;
        phaseTime = (f4 - f) / f3;
        decelTime = f4 / f3;
        float accelPart = ((f + f4) * phaseTime) / 2.0f;
        float decelPart = (decelTime * f4) / 2.0f;
        // In phase 3, accelTime holds the cruise duration at peak speed; because endVelocity
        // equals peakVelocity, the middle segment's velocity stays constant.
        accelTime = (f2 - accelPart - decelPart) / f4;
        accelDistance = accelPart;
        cruiseDistance = f2 - decelPart;
        targetDistance = f2;
    }
}
