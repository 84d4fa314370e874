/*
 * Wraps one animation so that a child view stays attached to its container until the animation
 * ends and the container stops drawing it. The constructor posts itself to the container. Each
 * drawn frame sets needsPost, and when the wrapped animation stops, getTransformation sets ended
 * and hands itself to OneShotPreDrawListener.add on the container. run keeps re-posting while
 * frames arrive, then calls endViewTransition and sets finished.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.core.view.OneShotPreDrawListener;

public final class ViewTransitionAnimation2 extends AnimationSet implements Runnable {
    public final View childView;
    public final ViewGroup parentView;
    public boolean needsPost;
    public boolean ended;
    public boolean finished;

    public ViewTransitionAnimation2(Animation anim, ViewGroup container, View child) {
        super(false);
        this.needsPost = true;
        this.parentView = container;
        this.childView = child;
        this.addAnimation(anim);
        container.post(this);
    }

    @Override
    public boolean getTransformation(long time, Transformation transform) {
        this.needsPost = true;
        boolean anyRunning = true;
        if (this.ended) {
            // After the end, keep reporting true until run has ended the view transition; only
            // then does this return false.
            anyRunning = !this.finished;
        } else if (!super.getTransformation(time, transform)) {
            this.ended = true;
            OneShotPreDrawListener.add(this.parentView, this);
            // The frame on which the wrapped animation stops still reports true.
            anyRunning = true;
        }
        return anyRunning;
    }

    @Override
    public boolean getTransformation(long time, Transformation transform, float scale) {
        this.needsPost = true;
        boolean result = true;
        if (this.ended) {
            result = !this.finished;
        } else if (!super.getTransformation(time, transform, scale)) {
            this.ended = true;
            OneShotPreDrawListener.add(this.parentView, this);
            result = true;
        }
        return result;
    }

    // Keeps re-posting while frames are still being drawn; once idle, ends the view transition.
    @Override
    public void run() {
        if (!this.ended && this.needsPost) {
            // Clearing the flag means the next pass ends the transition unless a frame sets it
            // again before then.
            this.needsPost = false;
            this.parentView.post(this);
        } else {
            this.parentView.endViewTransition(this.childView);
            this.finished = true;
        }
    }
}
