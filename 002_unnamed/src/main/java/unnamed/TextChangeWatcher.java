/*
 * Watches an EditText and passes each edit to TextCorrector. onTextChanged records where the
 * latest edit began and how many characters it inserted. afterTextChanged then either runs the
 * corrector through a SpanHandler or corrects only that range, depending on the corrector's mode.
 * restoreSelection corrects the whole text and then puts back the selection it saved.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public final class TextChangeWatcher implements TextWatcher {

    public SpanHandler editHandler;

    public final EditText editText;

    public int changeStart;

    public int changeCount;

    public boolean enabled;

    public TextChangeWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    public static void restoreSelection(final EditText editText, final int joinStyle) {
        // Only join style 1 does anything.
        if (joinStyle != 1) {
            return;
        }
        // restore selection
        if (null != editText && editText.isAttachedToWindow()) {
            final Editable editable = editText.getEditableText();
            // The selection is read before the correction, so the same bounds can be set again
            // afterwards.
            int selStart = Selection.getSelectionStart(editable);
            int selEnd = Selection.getSelectionEnd(editable);

            TextCorrector.getInstance().applyCorrection(0, null == editable ? 0 : editable.length(),
                    0, editable);

            // If only one end is valid, the selection collapses to a cursor there. If both are
            // negative, the selection is left alone.
            if (selStart >= 0) {
                if (selEnd >= 0) {
                    Selection.setSelection(editable, selStart, selEnd);
                } else {
                    Selection.setSelection(editable, selStart);
                }
            } else {
                if (selEnd >= 0) {
                    Selection.setSelection(editable, selEnd);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editText.isInEditMode()) {
            return;
        }
        if (!enabled || !TextCorrector.isEnabled()) {
            return;
        }
        // The count is the number of inserted characters, so an edit that only deletes text is
        // skipped.
        if (changeCount <= 0) {
            return;
        }
        switch (TextCorrector.getInstance().getMode()) {
            case 0:
            case 3:
                final TextCorrector corrector = TextCorrector.getInstance();
                // Created on first use and kept for later edits.
                if (null == editHandler) {
                    editHandler = new SpanHandler(editText);
                }
                corrector.process(editHandler);
                break;
            case 1:
                // Corrects only the inserted range; for example, start 5 with count 3 covers 5 to
                // 8. Modes other than 0, 1 and 3 do nothing.
                TextCorrector.getInstance().applyCorrection(changeStart, changeStart + changeCount,
                        0, editable);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // afterTextChanged reads these values, which the text framework sets here before it calls
        // afterTextChanged.
        changeStart = start;
        changeCount = count;
    }
}
