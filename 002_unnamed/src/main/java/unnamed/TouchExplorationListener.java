/*
 * Updates the accessibility importance of the dropdown's icon when touch exploration turns on or
 * off.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final ExposedDropdownMenuDelegate owner;

    public TouchExplorationListener (ExposedDropdownMenuDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onTouchExplorationStateChanged (boolean enabled) {
        TextView autoCompleteTextView = this.owner.autoCompleteTextView;
        if (autoCompleteTextView != null) {
            // Handles only a non-editable field (input type 0). The icon gets 2 (not important)
            // while exploration is on and 1 (important) while it is off.
            if (autoCompleteTextView.getInputType() != 0) {
                return;
            }
            int importance = 1;
            if (enabled) {
                importance = 2;
            }
            this.owner.iconView.setImportantForAccessibility(importance);
        }
    }
}
