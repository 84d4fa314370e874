/*
 * Picks one of two implementations by platform level: on API 30 and later it wraps a platform
 * object built from the type mask, interpolator and duration, and below that it uses a fallback
 * built from the same three values. setCallback makes the same split, and on older releases stores
 * an insets listener in a view tag.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class AnimationCompat {

    public fqv impl;

    public AnimationCompat(int typeMask, Interpolator interpolator, long durationMillis) {
        if(Build.VERSION.SDK_INT >= 30) {
            this.impl = new ans(dwj.齴(typeMask, interpolator, durationMillis));
            return;
        }
        this.impl = new iww(typeMask, interpolator, durationMillis);
    }

    public static void setCallback(View view, vm callback) {
        if(Build.VERSION.SDK_INT >= 30) {
            ans.欗(view, callback);
            return;
        }
        PathInterpolator pathInterpolator = iww.穰;
        View.OnApplyWindowInsetsListener insetsListener = callback == null ? null : new cls(view, callback);
        view.setTag(2131297789, insetsListener);
        // The stored listener is attached to the view only when neither of the other two tags is
        // set, and a null callback stores a null listener.
        if(view.getTag(2131297778) == null && view.getTag(2131297780) == null) {
            view.setOnApplyWindowInsetsListener(insetsListener);
        }
    }
}
