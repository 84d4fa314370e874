/*
 * Watches an EditText and keeps SpanManager spans in step with edits. onTextChanged records where
 * the latest change started and how many characters it inserted. afterTextChanged then either
 * schedules a reusable ShowKeyboardTask or applies spans to just that range, depending on the
 * manager's mode. The static restoreSelection reapplies spans over the whole text while keeping
 * the cursor or selection where it was.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public final class TextSelectionWatcher implements TextWatcher {

    public final EditText editText;
    public int changeCount;
    public ShowKeyboardTask pendingUpdate;
    public boolean enabled;
    public int changeStart;

    public TextSelectionWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    public static void restoreSelection(EditText editText, int textContentType) {
        // Only content type 1 on a non-null, attached view is processed; otherwise the call does
        // nothing.
        if (textContentType == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editable = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            SpanManager manager = SpanManager.getInstance();
            // A null editable counts as length 0, so spans are applied over the empty range 0 to
            // 0.
            int length = editable == null ? 0 : editable.length();
            manager.applySpans(0, length, 0, editable);
            // Put the selection back after the spans were reapplied
            if (selectionStart >= 0) {
                if (selectionEnd >= 0) {
                    Selection.setSelection(editable, selectionStart, selectionEnd);
                } else {
                    Selection.setSelection(editable, selectionStart);
                }
            } else if (selectionEnd >= 0) {
                // With only the end valid, the caret collapses to the end. With both negative, the
                // selection is left as it is.
                Selection.setSelection(editable, selectionEnd);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Nothing happens in the layout editor, after enabled is cleared, or while SpanManager is
        // disabled.
        if (editText.isInEditMode() || !enabled) {
            return;
        }
        if (!SpanManager.isEnabled()) {
            return;
        }
        int start = changeStart;
        int count = changeCount;
        // A change that inserted nothing, such as a pure deletion, has count 0 and is skipped.
        if (count > 0) {
            int mode = SpanManager.getInstance().getMode();
            // Modes 0 and 3 defer the work to a task; mode 1 applies spans to the changed range right away
            if (mode == 0 || mode == 3) {
                SpanManager manager = SpanManager.getInstance();
                ShowKeyboardTask task = pendingUpdate;
                // The task is created on first need and reused for every later change.
                if (task == null) {
                    task = new ShowKeyboardTask(editText);
                    pendingUpdate = task;
                }
                manager.schedule(task);
                return;
            }
            // Any mode other than 0, 1 or 3 leaves the text untouched.
            if (mode != 1) {
                return;
            }
            // Inserting 2 characters at offset 5 gives start 5 and count 2, so spans are applied
            // over 5 to 7.
            int end = start + count;
            SpanManager.getInstance().applySpans(start, end, 0, editable);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Per the TextWatcher contract, i is the change start and i3 the number of characters
        // inserted. afterTextChanged reads both.
        changeStart = i;
        changeCount = i3;
    }
}
