/*
 * Static helpers that read and set a view's transition alpha, which Android applies on top of the
 * view's own alpha.
 */
package unnamed;

import android.view.View;

public abstract class TransitionAlphaUtil {
    public static float getViewAlpha(View view) {
        return view.getTransitionAlpha();
    }

    public static void setViewAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }
}
