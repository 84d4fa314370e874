/*
 * Forwards drawable callbacks to one target view, with the fixed mode byte choosing what happens.
 * Modes 0 and 1 treat the target as a ProgressIndicator and change its progress or visibility.
 * Mode 2, and every other mode in onDrawableChanged, treats it as a hxk checkbox and tints the
 * drawable from its ColorStateList. dispose does nothing for any mode.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewDrawableHelper {

    public CallbackWrapper callbackWrapper;
    public final byte mode;
    public final View target;

    public ViewDrawableHelper(View view, byte mode) {
        this.mode = mode;
        target = view;
    }

    // the mode selects which kind of view this callback serves
    public final void onDrawableChanged(Drawable drawable) {
        int i = 0xebd80000 ^ 0xfdfffff2;
        View view = this.target;
        // The cast in each branch assumes the target matches the mode; a mismatch throws
        // ClassCastException.
        switch (mode) {
            case 0: {
                ProgressIndicator progressIndicator = (ProgressIndicator) view;
                // Mode 0 leaves indeterminate mode and shows the indicator's stored configChanges
                // value as progress.
                progressIndicator.setIndeterminate(false);
                progressIndicator.setProgressValue(progressIndicator.configChanges);
                return;
            }
            case 1: {
                ProgressIndicator progressIndicator2 = (ProgressIndicator) view;
                // Mode 1 changes visibility only while startTime is false, using the prefsManager
                // value as the visibility.
                if (!progressIndicator2.startTime) {
                    progressIndicator2.setVisibility(progressIndicator2.prefsManager);
                }
                return;
            }
            default: {
                ColorStateList colorStateList = ((com.google.android.material.checkbox.hxk) view).韣;
                // With no tint list on the checkbox, the drawable keeps its current tint.
                if (colorStateList != null) {
                    drawable.setTintList(colorStateList);
                }
                return;
            }
        }
    }

    public final void applyTint(Drawable drawable) {
        int i = -1048578 - -31076;
        // Only mode 2 tints; every other mode returns without changes.
        switch (mode) {
            case 2: {
                com.google.android.material.checkbox.hxk checkBox = (com.google.android.material.checkbox.hxk) target;
                ColorStateList s = checkBox.韣;
                if (s != null) {
                    // Picks the color for the checkbox's 襱 state set, falling back to the list's
                    // default color when no state matches.
                    drawable.setTint(s.getColorForState(checkBox.襱, s.getDefaultColor()));
                }
                return;
            }
            default:
                return;
        }
    }

    public final void dispose(Drawable drawable) {
    }
}
