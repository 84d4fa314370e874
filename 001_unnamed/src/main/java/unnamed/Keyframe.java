/*
 * Stores the start and end values of an animation segment with its frames and interpolators. The
 * four constructors cover a single interpolator, separate x and y interpolators, a static value
 * spanning all frames, and x and y interpolators with no end frame. The two progress getters map
 * frames to a 0-to-1 range over the composition's frame span and cache the result. isStatic
 * reports whether no interpolator of any kind was given.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
	public final LottieComposition composition;
	public final T startValue;
	public T endValue;
	public final Interpolator interpolator;
	public final Interpolator xInterpolator;
	public final Interpolator yInterpolator;
	public final float startFrame;
	public Float endFrame;
	public float startProgress = -3987645.8F;
	public float endProgress = -3987645.8F;
	public int startInt = 784923401;
	public int endInt = 784923401;
	/**
	 * Float.MIN_VALUE means not yet computed for the two progress getters.
	 */
	public float linearStartProgress = Float.MIN_VALUE;
	public float linearEndProgress = Float.MIN_VALUE;
	public PointF pathControl1 = null;
	public PointF pathControl2 = null;

	public Keyframe(
			LottieComposition composition,
			T startValue,
			T endValue,
			Interpolator interpolator,
			float startFrame,
			Float endFrame
	) {
		this.composition = composition;
		this.startValue = startValue;
		this.endValue = endValue;
		this.interpolator = interpolator;
		this.xInterpolator = null;
		this.yInterpolator = null;
		this.startFrame = startFrame;
		this.endFrame = endFrame;
	}

	public Keyframe(
			LottieComposition composition,
			T startValue,
			T endValue,
			Interpolator interpolator,
			Interpolator xInterpolator,
			Interpolator yInterpolator,
			float startFrame,
			Float endFrame
	) {
		this.composition = composition;
		this.startValue = startValue;
		this.endValue = endValue;
		this.interpolator = interpolator;
		this.xInterpolator = xInterpolator;
		this.yInterpolator = yInterpolator;
		this.startFrame = startFrame;
		this.endFrame = endFrame;
	}

	/**
	 * Without a composition, the getters return 0 and 1, and the frames span Float.MIN_VALUE to
	 * Float.MAX_VALUE.
	 */
	public Keyframe(T value) {
		this.composition = null;
		this.startValue = value;
		this.endValue = value;
		this.interpolator = null;
		this.xInterpolator = null;
		this.yInterpolator = null;
		this.startFrame = Float.MIN_VALUE;
		this.endFrame = Float.MAX_VALUE;
	}

	public Keyframe(
			LottieComposition composition,
			Object startValue,
			Object endValue,
			Interpolator xInterpolator,
			Interpolator yInterpolator,
			float startFrame
	) {
		this.composition = composition;
		this.startValue = (T) startValue;
		this.endValue = (T) endValue;
		this.interpolator = null;
		this.xInterpolator = xInterpolator;
		this.yInterpolator = yInterpolator;
		this.startFrame = startFrame;
		// A null end frame makes getLinearEndProgress return 1.
		this.endFrame = null;
	}

	@Override
	public final String toString() {
		return "Keyframe{"
				+ "startValue="
				+ this.startValue
				+ ", endValue="
				+ this.endValue
				+ ", startFrame="
				+ this.startFrame
				+ ", endFrame="
				+ this.endFrame
				+ ", interpolator="
				+ this.interpolator
				+ '}';
	}

	public final float getLinearStartProgress() {
		if (this.composition == null) {
			return 0.0F;
		} else {
			if (this.linearStartProgress == Float.MIN_VALUE) {
				LottieComposition composition = this.composition;
				// Example: composition frames 0 to 60 and start frame 15 give (15 − 0) / (60 − 0)
				// = 0.25. Equal start and end frames make the float division yield infinity or
				// NaN.
				this.linearStartProgress = (this.startFrame - composition.getStartFrame()) / (composition.getEndFrame() - composition.getStartFrame());
			}

			return this.linearStartProgress;
		}
	}

	public final float getLinearEndProgress() {
		if (this.composition == null) {
			return 1.0F;
		} else {
			if (this.linearEndProgress == Float.MIN_VALUE) {
				if (this.endFrame == null) {
					this.linearEndProgress = 1.0F;
				} else {
					// Calling the start getter here also fills its cache.
					float startProgress = this.getLinearStartProgress();
					// Example: start 15, end 30 and range 60 give 0.25 + 15 / 60 = 0.5.
					float endProgress = (this.endFrame - this.startFrame) / (this.composition.getEndFrame() - this.composition.getStartFrame());
					this.linearEndProgress = startProgress + endProgress;
				}
			}

			return this.linearEndProgress;
		}
	}

	public final boolean isStatic() {
		// Only the interpolators matter, so the static-value constructor always yields true.
		return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
	}
}
