/*
 * Runnable that asks the input method service to show the soft keyboard for one EditText. It is
 * posted by FocusOnAttachListener after focus is granted, and it fails silently.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class ShowSoftInputTask implements Runnable {
    public final EditText editText;

    public ShowSoftInputTask(EditText editText) {
        this.editText = editText;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = this.editText;
        try {
            InputMethodManager inputMethodManager = view.getContext().getSystemService(InputMethodManager.class);
            if (inputMethodManager == null) {
                // Without an input method service there is nothing to show, so the task simply
                // ends.
                return;
            }
            // Flag 1 is InputMethodManager.SHOW_IMPLICIT, which marks the request as not made
            // explicitly by the user.
            inputMethodManager.showSoftInput(view, 1);
        } catch (Throwable th) {
        }
    }
}
