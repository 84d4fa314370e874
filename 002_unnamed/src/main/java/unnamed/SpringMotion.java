/*
 * Wraps, in the single spring field, either a SpringSimulation (the float constructors) or a
 * Keyframe (the list constructor). Spring methods cast spring to SpringSimulation and keyframe
 * methods cast it to Keyframe, so calling the other set throws ClassCastException. toFrame
 * estimates the settling time in nanoseconds. valueAtFrame and derivativeAtFrame convert
 * nanoseconds to milliseconds, set the target, and unpack one half of the long that simulate
 * returns.
 */
package unnamed;

import java.util.List;

public final class SpringMotion implements ValueAnimation, AnimationCurve {
	public final Object spring;
	/**
	 * Threshold unit: toFrame divides displacement and velocity by it. The list constructor sets
	 * it to -1.
	 */
	public float scale;

	public SpringMotion(float dampingRatio, float stiffness) {
		this(dampingRatio, stiffness, 0.01F);
	}

	/**
	 * Defaults are set first and then overwritten by the validated arguments.
	 */
	public SpringMotion(float dampingRatio, float stiffness, float raw_ratio) {
		this.scale = raw_ratio;
		SpringSimulation simulation = new SpringSimulation();
		simulation.equilibrium = 1.0F;
		simulation.naturalFrequency = 7.0710678118654755;
		simulation.dampingRatio = 1.0F;
		if (dampingRatio < 0.0F) {
			Errors.throwIllegalArgument("Damping ratio must be non-negative");
		}
		simulation.dampingRatio = dampingRatio;
		double naturalFrequency = simulation.naturalFrequency;
		if ((float) (naturalFrequency * naturalFrequency) <= 0.0F) {
			Errors.throwIllegalArgument("Spring stiffness constant must be positive.");
		}
		// For example, a stiffness of 400 gives a natural frequency of 20.
		simulation.naturalFrequency = Math.sqrt(stiffness);
		this.spring = simulation;
	}

	/**
	 * Only the first list element is used, and it must be a Keyframe.
	 */
	public SpringMotion(List list) {
		this.scale = -1.0F;
		this.spring = (Keyframe) list.get(0);
	}



	// Estimates how long the spring takes to settle, in nanoseconds.
	@Override
	public long toFrame(float f, float f3, float f4) {
		SpringSimulation simulation = (SpringSimulation) this.spring;
		float naturalFreqSquared = (float) (simulation.naturalFrequency * simulation.naturalFrequency);
		float dampingForce = simulation.dampingRatio;
		float scaledStartVelocity = this.scale;
		// Displacement and velocity are measured in scale units. For example, start 0, target 1
		// and scale 0.01 give a value of -100.
		float value = (f - f3) / scaledStartVelocity;
		float velocity = f4 / scaledStartVelocity;
		long frame;
		// An undamped spring never settles, so a fixed large count is used. Multiplied by
		// 1,000,000 at the end, it stays just under Long.MAX_VALUE.
		if (dampingForce == 0.0f) {
			frame = 9223372036854L;
		}
		else {
			double naturalFreq = naturalFreqSquared;
			double damping = dampingForce;
			double startVeloc = velocity;
			double startVal = value;
			// The discriminant is (2ζω)² − 4ω². Its sign selects two real roots (coeff1 and
			// coeff3) or the imaginary part coeff2. For example, ζ=1 and ω=20 give v_=40, disc=0,
			// and coeff1=coeff3=-20.
			double v_ = 2.0 * damping * Math.sqrt(naturalFreq);
			double disc = v_ * v_ - 4.0 * naturalFreq;
			double m = 0;
			double m2 = 0;
			if (disc < 0.0) {
				m2 = Math.sqrt(Math.abs(disc));
			}
			else {
				double m3 = Math.sqrt(disc);
				m = m3;
			}
			double isoclineSlope = -v_;
			double coeff1 = (isoclineSlope + m) * 0.5;
			double coeff2 = m2 * 0.5;
			double coeff3 = (isoclineSlope - m) * 0.5;
			if (startVal == 0.0 && startVeloc == 0.0) {
				frame = 0L;
			}
			else {
				// Mirrors the motion so that displacement is positive, flipping velocity to match.
				if (startVal < 0.0) {
					startVeloc = -startVeloc;
				}
				double nonUniformConstant = Math.abs(startVal);
				double overdampedTarget = 1.0;
				double criticalTarget = -1.0;
				double t2 = Double.MAX_VALUE;
				double t;
				// Overdamped: x(t)=A·e^(coeff1·t)+B·e^(coeff3·t) with A+B equal to the start
				// displacement. The first guesses are the times at which each term decays to one
				// unit.
				if (damping > 1.0) {
					double denominatorR = coeff1 - coeff3;
					double B = (coeff1 * nonUniformConstant - startVeloc) / denominatorR;
					double A = nonUniformConstant - B;
					t = Math.log(Math.abs(1.0 / A)) / coeff1;
					double threshold = Math.log(Math.abs(1.0 / B)) / coeff3;
					// The masked-bits test is true for infinity or NaN. A non-finite first guess
					// is replaced, and otherwise the later finite guess is kept.
					if ((Double.doubleToRawLongBits(t) & 0x7fffffffffffffffL) >= 9218868437227405312L) {
						t = threshold;
					}
					else if ((Double.doubleToRawLongBits(threshold) & 0x7fffffffffffffffL) < 9218868437227405312L) {
						t = Math.max(t, threshold);
					}
					double slopeA = A * coeff1;
					// interX is when the derivative is zero, that is, the extremum. If it lies
					// ahead and overshoot there stays under one unit, the solve target flips.
					double interX = Math.log(slopeA / ((-B) * coeff3)) / (coeff3 - coeff1);
					if ((!Double.isNaN(interX)) && (!(interX <= 0.0))) {
						if (interX > 0.0) {
							double spx = Math.exp(coeff1 * interX) * A;
							double spv = Math.exp(coeff3 * interX) * B;
							if (-(spv + spx) < 1.0) {
								if (B > 0.0 && A < 0.0) {
									t = 0.0;
								}
								overdampedTarget = -1.0;
							}
							else {
								// Otherwise the solve starts at the inflection point, where the
								// second derivative is zero.
								t = Math.log(-(B * coeff3 * coeff3) / (slopeA * coeff1)) / denominatorR;
							}
						}
						else {
							t = Math.log(-(B * coeff3 * coeff3) / (slopeA * coeff1)) / denominatorR;
						}
					}
					else {
						overdampedTarget = -1.0;
					}
					double slopeB = B * coeff3;

					// Newton iteration is skipped when the slope is nearly zero, which avoids
					// dividing by it.
					if (!(Math.abs(Math.exp(coeff3 * t) * slopeB + Math.exp(coeff1 * t) * slopeA) < 1.0E-4)) {
						// Newton iteration towards the settling time
						int iteration = 0;
						// Solves x(t)+target=0, stopping when a step is below 0.001 or after 100
						// iterations.
						while ((t2 > 0.001) && (iteration < 100)) {
							iteration++;
							double e1 = coeff1 * t;
							double e3 = coeff3 * t;
							double s3 = Math.exp(e3) * B + Math.exp(e1) * A + overdampedTarget;
							double newT = t - s3 / (Math.exp(e3) * slopeB + Math.exp(e1) * slopeA);
							t2 = Math.abs(t - newT);
							t = newT;
						}
					}
				}
				else if (!(damping < 1.0)) {
					double rA = coeff1 * nonUniformConstant;
					double B = startVeloc - rA;
					t = Math.log(Math.abs(1.0 / nonUniformConstant)) / coeff1;
					double logVal;
					double firstRootLogVal = logVal = Math.log(Math.abs(1.0 / B));
					int i = 0;
					double t_;
					// Fixed-point refinement of the second estimate
					while (true) {
						t_ = logVal / coeff1;
						if (i >= 6) {
							break;
						}
						logVal = firstRootLogVal - Math.log(Math.abs(t_));
						i = i + 1;
					}
					if ((Double.doubleToRawLongBits(t) & 0x7fffffffffffffffL) >= 9218868437227405312L) {
						t = t_;
					}
					else if ((Double.doubleToRawLongBits(t_) & 0x7fffffffffffffffL) < 9218868437227405312L) {
						t = Math.max(t, t_);
					}
					// The extremum is where the derivative is zero, at −(coeff1·x0+B)/(coeff1·B).
					// The inflection used below is at −2/coeff1 − x0/B.
					double interX = -(rA + B) / (coeff1 * B);
					double rx = coeff1 * interX;
					double spx = Math.exp(rx) * nonUniformConstant;
					double spv = Math.exp(rx) * (B * interX) + spx;
					if (!Double.isNaN(interX) && !(interX <= 0.0)) {
						if (interX > 0.0 && -spv < 1.0) {
							if (B < 0.0 && nonUniformConstant > 0.0) {
								t = 0.0;
							}
						}
						else {
							t = -(2.0 / coeff1) - nonUniformConstant / B;
							criticalTarget = 1.0;
						}
					}
					// Newton iteration towards the settling time
					int iteration = 0;
					while ((t2 > 0.001) && (iteration < 100)) {
						iteration++;
						double rt = coeff1 * t;
						double newT = t - (Math.exp(rt) * (B * t + nonUniformConstant) + criticalTarget)
								/ (Math.exp(rt) * ((rt + 1.0) * B + rA));
						t2 = Math.abs(t - newT);
						t = newT;
					}
				}
				else {
					// Underdamped: settling is when the envelope √(x0²+offset²)·e^(coeff1·t) falls
					// to one unit, with no iteration.
					double offset = (startVeloc - coeff1 * nonUniformConstant) / coeff2;
					t = Math.log(1.0 / Math.sqrt(offset * offset + nonUniformConstant * nonUniformConstant)) / coeff1;
				}
				// t is in seconds. For example, 0.3456 truncates to 345 ms, which becomes
				// 345,000,000 ns.
				frame = (long) (t * 1000.0);
			}
		}
		return frame * 1000000L;
	}

	@Override
	public float valueAtFrame(long j, float f, float f2, float f3) {
		// Truncates nanoseconds to milliseconds. Setting equilibrium changes the shared simulation
		// for later calls.
		long dampingForce = j / 1000000L;
		SpringSimulation simulation = (SpringSimulation) this.spring;
		simulation.equilibrium = f2;
		// simulate packs the value's float bits in the high 32 bits and the velocity's float bits
		// in the low 32.
		return Float.intBitsToFloat((int) (simulation.simulate(f, f3, dampingForce) >> 32));
	}

	@Override
	public float valueAt(float f, float f2, float f3) {
		return 0.0f;
	}

	@Override
	public float derivativeAtFrame(long j, float f, float f2, float f3) {
		long dampingForce = j / 1000000L;
		SpringSimulation simulation = (SpringSimulation) this.spring;
		simulation.equilibrium = f2;
		return Float.intBitsToFloat((int) (simulation.simulate(f, f3, dampingForce) & 0xffffffffL));
	}

	@Override
	public float getStartProgress() {
		return ((Keyframe) spring).getStartProgress();
	}

	@Override
	public float getEndProgress() {
		return ((Keyframe) spring).getEndProgress();
	}

	@Override
	public boolean updateScale(float f) {
		// Returns true when the scale is unchanged. Otherwise it stores the new scale and returns
		// false.
		if (scale == f) {
			return true;
		}
		scale = f;
		return false;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public boolean hasCustomInterpolation(float f) {
		return !((Keyframe) spring).hasDefaultInterpolation();
	}

	@Override
	public Keyframe getKeyframe() {
		return (Keyframe) spring;
	}
}
