/*
 * Once the trigger view is attached to a window, moves focus to another EditText and then asks for
 * the soft keyboard. This runs a single time, and the keyboard step is deferred through
 * ShowSoftInputTask.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

public final class FocusOnAttachListener implements View.OnAttachStateChangeListener {
    public final EditText triggerView;
    public final EditText focusView;

    public FocusOnAttachListener(EditText triggerView, EditText focusView) {
        this.triggerView = triggerView;
        this.focusView = focusView;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // Unregisters before doing anything else, so later re-attachments do not steal focus
        // again.
        this.triggerView.removeOnAttachStateChangeListener(this);
        if (this.focusView.requestFocus()) {
            // The keyboard is requested only when focus was actually granted. It is posted so that
            // it runs later on the view's UI thread instead of during the attach callback.
            this.focusView.post(new ShowSoftInputTask(this.focusView));
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
