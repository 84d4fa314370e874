/*
 * Picks a window-insets animation implementation by Android API level: platform-backed classes on
 * API 30 and newer, and a listener-based fallback below that. The static helper attaches a
 * callback to a view, and the constructor builds the animation object held in impl.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InsetsAnimationCompat {
    public AnimationTransition impl;

    public static void applyInsetsCallback(final View v, final FormatSpec callback) {
        if (Build.VERSION.SDK_INT >= 30) {
            AnimationApi30.applyCallback(v, callback);
            return;
        }
        PathInterpolator interpolator = AnimationTreeUtils.overshootInterpolator;
        InsetsCallbackListener listener;
        if (callback != null) {
            listener = new InsetsCallbackListener(v, callback);
        } else {
            listener = null;
        }
        // The listener, or null when the callback is null, is always stored in this tag, so
        // passing null also clears a previously stored listener.
        v.setTag(2131297790, listener);
        // Install the listener only when no other insets listener tag is present
        if (v.getTag(2131297779) == null && v.getTag(2131297781) == null) {
            v.setOnApplyWindowInsetsListener(listener);
        }
    }

    /**
     * The type, interpolator and duration go to whichever implementation matches the running API
     * level.
     */
    public InsetsAnimationCompat(int type, Interpolator interpolator, long durationMillis) {
        if (Build.VERSION.SDK_INT >= 30) {
            impl = new AnimationApi30(EventCopier.create(type, interpolator, durationMillis));
        } else {
            impl = new AnimationTreeUtils(type, interpolator, durationMillis);
        }
    }
}
