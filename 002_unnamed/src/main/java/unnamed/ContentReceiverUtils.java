/*
 * Pastes received clip content into an InputView's editable text. A payload whose source type is 2
 * is returned untouched; otherwise every item is converted to text and inserted, and null is
 * returned once all items are handled.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;

import java.util.Objects;

public final class ContentReceiverUtils {
    public static WrappedValue onReceive(final InputView inputView, final WrappedValue wrappedValue) {
        boolean refactoringInvalidInput = Log.isLoggable("ReceiveContent", 3);
        if (refactoringInvalidInput) {
            Objects.toString(wrappedValue);
        }
        final ContentPayload contentPayload = wrappedValue.delegate;
        if (contentPayload.getSourceType() == 2) {
            return wrappedValue;
        }
        final ClipData clip = contentPayload.getClip();
        final int flags = contentPayload.getFlags();
        final Editable editable = (Editable) inputView.getText();
        final Context context = inputView.getContext();
        boolean hasFirst = false;
        int i = 0;
        // Items that coerce to null are skipped and do not count as the first item.
        while (i < clip.getItemCount()) {
            final ClipData.Item itemAt = clip.getItemAt(i);
            CharSequence charSequence;
            if ((flags & 0x1) != 0) {
                // Plain-text mode: drop any styling spans
                charSequence = itemAt.coerceToText(context);
                if (charSequence instanceof Spanned) {
                    charSequence = charSequence.toString();
                }
            } else {
                charSequence = itemAt.coerceToStyledText(context);
            }
            if (charSequence != null) {
                if (hasFirst) {
                    // Later items go at the selection end, each preceded by a newline, so items a,
                    // b, c read a, newline, b, newline, c.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), charSequence);
                } else {
                    final int selectionStart = Selection.getSelectionStart(editable);
                    final int selectionEnd = Selection.getSelectionEnd(editable);
                    // Orders and clamps the selection, so start 7 and end 3 give the range 3 to 7,
                    // and a missing selection of -1 becomes 0.
                    final int max = Math.max(0, Math.min(selectionStart, selectionEnd));
                    final int max2 = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // The cursor moves to the range end before replacing, so the later inserts
                    // follow the replaced text.
                    Selection.setSelection(editable, max2);
                    editable.replace(max, max2, charSequence);
                    hasFirst = true;
                }
            }
            i += 1;
        }
        return null;
    }
}
