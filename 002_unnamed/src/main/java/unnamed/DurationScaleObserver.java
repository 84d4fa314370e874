/*
 * Keeps a callback and a listener for animator duration-scale changes; unregisterObserver removes
 * that listener from ValueAnimator and clears the field.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleObserver {
    public DurationListener scaleObserver;
    public final Callback8 callback;

    public DurationScaleObserver(Callback8 callback) {
        super();
        this.callback = callback;
    }

    public final boolean unregisterObserver() {
        // Returns the platform's result for removing the listener.
        boolean observer = ValueAnimator.unregisterDurationScaleChangeListener(this.scaleObserver);
        this.scaleObserver = null;
        return observer;
    }
}
