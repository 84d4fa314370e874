/*
 * Groups several ViewAnimator objects so they start and cancel together, applying a shared
 * duration, interpolator and update listener when the batch starts. Callers fill mAnimators and
 * the optional settings, call start, then call end to cancel; mStarted makes repeated calls of
 * either do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.BaseInterpolator;

import java.util.ArrayList;

public final class AnimationBatch {
    public final ArrayList<ViewAnimator> mAnimators = new ArrayList<>();
    public BaseInterpolator mInterpolator;
    public ActivityLayoutHost mListener;
    /**
     * -1 means no shared duration; start overrides each animator's own duration only when this is
     * zero or more.
     */
    public long mPendingDuration = -1L;
    public boolean mStarted;
    public final AnimationUpdater mUpdateLis = new AnimationUpdater(this);

    /**
     * Does nothing unless start has run; clearing mStarted afterwards lets start run the whole
     * batch again.
     */
    public final void end() {
        if (mStarted) {
            for (ViewAnimator viewAnimator : mAnimators) {
                viewAnimator.cancelAnimation();
            }
            mStarted = false;
        }
    }

    public final void start() {
        if (mStarted) {
            return;
        }
        for (ViewAnimator viewAnimator : mAnimators) {
            if (mPendingDuration >= 0L) {
                viewAnimator.setDuration2(mPendingDuration);
            }
            final BaseInterpolator timeInterpolator = mInterpolator;
            if (timeInterpolator != null) {
                final View targetView = (View)viewAnimator.viewRef.get();
                if (targetView != null) {
                    targetView.animate().setInterpolator(timeInterpolator);
                }
            }
            // mListener only decides whether a listener is attached; the animators always receive
            // mUpdateLis, which was built with this batch.
            if (mListener != null) {
                viewAnimator.setListener2(mUpdateLis);
            }
            final View view = (View)viewAnimator.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }
        mStarted = true;
    }
}
