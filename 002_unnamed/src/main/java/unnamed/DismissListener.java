/*
 * Runs when the dropdown popup is dismissed: it marks the next touch to be skipped, records the
 * time of the dismissal and marks the popup as no longer shown.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DismissListener implements AutoCompleteTextView.OnDismissListener {
    public final ExposedDropdownMenuDelegate dropdown;

    public DismissListener(final ExposedDropdownMenuDelegate dropdown) {
        this.dropdown = dropdown;
    }

    @Override
    public final void onDismiss() {
        this.dropdown.skipNextTouch = true;
        // The uptime clock only moves forward and ignores wall-clock changes, so later comparisons
        // against this time stay consistent.
        this.dropdown.lastTouchTime = SystemClock.uptimeMillis();
        this.dropdown.setPopupShown(false);
    }
}
