/*
 * Waits for a view to be attached to a window, then requests focus on a target view and shows the
 * soft keyboard through the activity window's insets controller, but only if focus was granted.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class FocusAndInsetsListener implements View.OnAttachStateChangeListener {
    public final View trigger;
    public final View focusTarget;
    public final DirectoryPickerWnd activity;

    public FocusAndInsetsListener(View trigger, View focusTarget, DirectoryPickerWnd activity) {
        this.trigger = trigger;
        this.focusTarget = focusTarget;
        this.activity = activity;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removing itself first makes this one-shot, so later re-attachments of the trigger do
        // nothing.
        trigger.removeOnAttachStateChangeListener(this);
        if (focusTarget.requestFocus()) {
            new WindowInsetsControllerCompat(activity.getWindow(), focusTarget).show(WindowInsetsCompat.Type.ime());
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
