/*
 * An edit command that writes text into an editing buffer and then places the cursor relative to
 * that text. Equality, hash and toString are based on the text and newCursorPosition.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CommitTextCommand implements EventListener {
    public final PackageKey グ;
    public final int newCursorPosition;

    public CommitTextCommand(PackageKey textHolder, int newCursorPosition) {
        this.グ = textHolder;
        this.newCursorPosition = newCursorPosition;
    }

    public CommitTextCommand(String text, int newCursorPosition) {
        this(new PackageKey(text), newCursorPosition);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CommitTextCommand == false) {
            return false;
        }

        if (Intrinsics.areEqual(グ.text, ((CommitTextCommand) other).グ.text) == false) {
            return false;
        }
        if (newCursorPosition != ((CommitTextCommand) other).newCursorPosition) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 31 * グ.text.hashCode() + newCursorPosition;
    }

    @Override
    public final String toString() {
        return "CommitTextCommand(text='" + グ.text + "', newCursorPosition=" + newCursorPosition + ')';
    }

        // replaces the composition, or the selection when there is none, and moves the cursor
        @Override
        public final void execute(Event4 editingBuffer) {
            // A compositionStart of -1 means there is no composition, so the selection range is
            // replaced instead.
            if (editingBuffer.compositionStart != -1) {
                editingBuffer.replace(editingBuffer.compositionStart, グ.text, editingBuffer.compositionEnd);
            } else {
                editingBuffer.replace(
                        editingBuffer.selectionStart,
                        グ.text,
                        editingBuffer.selectionEnd
                );
            }

            // Only a collapsed selection after the replace gives a cursor base; otherwise the base
            // is -1 and the clamp below decides the final position.
            final int newCursor = (editingBuffer.selectionStart == editingBuffer.selectionEnd)
                    ? editingBuffer.selectionEnd
                    : -1;
            int newCursorInTextField = newCursor + newCursorPosition;
            // With a cursor at 5 after inserting "ab": a newCursorPosition of 1 gives 5+1-1 = 5,
            // just after the text; 0 gives 5-2 = 3, just before it; -1 gives 2.
            if (newCursorPosition > 0) {
                newCursorInTextField--;
            } else {
                newCursorInTextField -= グ.text.length();
            }
            // Clamping keeps the cursor within 0 and the buffer length, so very large or very
            // negative positions land at the ends.
            final int newIndex = CommonUtils2.coerceInIntRange(newCursorInTextField, 0, editingBuffer.buffer.length());
            editingBuffer.setSelection(newIndex, newIndex);
        }
}
