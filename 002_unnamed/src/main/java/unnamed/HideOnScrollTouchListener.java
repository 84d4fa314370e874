/*
 * Listens for changes in touch-exploration state and forwards them to a Material hide-on-scroll
 * behavior for one view. caseId 0 treats the behavior as HideBottomViewOnScrollBehavior, and any
 * other value treats it as HideViewOnScrollBehavior. Action is taken only when touch exploration
 * turns on and the behavior's 籗 field equals 1.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class HideOnScrollTouchListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final byte caseId;
    public final ScrollBehavior behavior;
    public final View view;

    public HideOnScrollTouchListener(ScrollBehavior behavior, View view, byte caseId) {
        this.caseId = caseId;
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // The cast depends on caseId, so passing a behavior of the other type throws
        // ClassCastException when the event arrives.
        switch (caseId) {
            case 0:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) behavior;
                // If touch exploration is turned off, or 籗 is anything other than 1, nothing
                // happens.
                if (enabled && hideBottomViewOnScrollBehavior.籗 == 1) {
                    hideBottomViewOnScrollBehavior.纛(view);
                }
                break;
            default:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) behavior;
                if (enabled && hideViewOnScrollBehavior.籗 == 1) {
                    hideViewOnScrollBehavior.讎(view);
                }
        }
    }
}
