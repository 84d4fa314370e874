/*
 * Reacts to touch exploration changes by calling the behavior's 蘺 with the stored view, only when
 * exploration turns on, 顪 is true and 鐩 equals 1; turning it off does nothing.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class HideOnTouchExplorationListener
        implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final HideViewOnScrollBehavior behavior;
    public final View view;

    public HideOnTouchExplorationListener(HideViewOnScrollBehavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        HideViewOnScrollBehavior behavior = this.behavior;
        if (behavior.顪 && enabled && behavior.鐩 == 1) {
            behavior.蘺(view);
        }
    }
}
