/*
 * Posts itself to the EditText's handler and, when run, calls restoreSelection on that field. The
 * field is held weakly so it can still be collected. scheduleShow does nothing if the field is
 * gone or has no handler.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class ShowKeyboardTask extends DeferredCallback implements Runnable {
    public final WeakReference<EditText> editTextRef;

    public ShowKeyboardTask(EditText editText) {
        this.editTextRef = new WeakReference<>(editText);
    }

    @Override
    public final void run() {
        // The field may have been collected after posting, so restoreSelection can receive null.
        TextSelectionWatcher.restoreSelection(this.editTextRef.get(), 1);
    }

    @Override
    public final void scheduleShow() {
        Handler handler;
        EditText currentEditText = this.editTextRef.get();
        if (currentEditText != null && (handler = currentEditText.getHandler()) != null) {
            handler.post(this);
        }
    }
}
