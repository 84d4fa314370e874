/*
 * Reports a dropdown dismissal to its controller by setting isDismissing, recording the dismiss
 * time, then calling refreshState(false).
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownController owner;

    public DropdownDismissListener(DropdownController controller) {
        this.owner = controller;
    }

    @Override // android.widget.AutoCompleteTextView.OnDismissListener
    public final void onDismiss() {
        DropdownController controller = this.owner;
        controller.isDismissing = true;
        // uptimeMillis is monotonic, so this stamp compares reliably with later uptimeMillis
        // readings.
        controller.lastDismissTimeMs = SystemClock.uptimeMillis();
        controller.refreshState(false);
    }
}
