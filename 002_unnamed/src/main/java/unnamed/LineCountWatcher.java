/*
 * Text watcher that, after each edit, refreshes the enclosing TextInputLayout and tracks the edit
 * text's line count, resetting the edit text's minimum height when lines are removed.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class LineCountWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public final EditText editText;

    public LineCountWatcher(TextInputLayout layout, EditText editText) {
        this.layout = layout;
        this.editText = editText;
        // Seeded with the current count so the first edit compares against the text present at
        // construction.
        lineCount = editText.getLineCount();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The layout is refreshed on every edit; the two calls below run only when their layout
        // flags are set and receive the edited text.
        layout.纛(!layout.籛, false);
        if (layout.ڣ) {
            layout.蘼(s);
        }
        if (layout.鬖) {
            layout.讎(s);
        }
        int editTextCurrentLines = editText.getLineCount();
        final int linesAtPreviousUpdate = lineCount;
        if (editTextCurrentLines != linesAtPreviousUpdate) {
            // Only a drop in lines touches the minimum height: going from 4 lines to 3 restores
            // the layout's stored value if the current minimum differs, while 3 to 4 only updates
            // lineCount.
            if (editTextCurrentLines < linesAtPreviousUpdate) {
                final int minLines = editText.getMinimumHeight();
                final int editTextMinLines = layout.蠫;
                if (minLines != editTextMinLines) {
                    editText.setMinimumHeight(editTextMinLines);
                }
            }
            lineCount = editTextCurrentLines;
        }
    }

    public int lineCount;
}
