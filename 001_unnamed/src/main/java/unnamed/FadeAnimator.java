/*
 * Wraps a ValueAnimator running from 1 to 0 for fade-out or 0 to 1 for fade-in; getAnimator
 * attaches endListener, if set, before handing the animator out.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public final class FadeAnimator {
	public final ValueAnimator animator;

	public EndListener endListener;
	public interface EndListener {
		void onEnd();
	}

	public interface UpdateListener {
		void onUpdate(float alpha);
	}

    public FadeAnimator(boolean fadeOut) {
        if (fadeOut) {
            this.animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        }
        else {
            this.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        }
    }

    public final ValueAnimator getAnimator() {
		EndListener listener = this.endListener;
		ValueAnimator valueAnimator = this.animator;
		if (listener != null) {
			// Each call adds another adapter, so calling getAnimator twice makes onEnd run twice
			// per end.
			valueAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public final void onAnimationEnd(Animator animation) {
					// Reads the field at end time, not the listener seen when attaching.
					endListener.onEnd();
				}
			});
		}
        return this.animator;
    }
}
