/*
 * Keeps a history of TextFieldValues as a singly linked chain that runs from the newest node
 * (last) back through the primary links. append ignores a value equal to the newest one. If only
 * the non-text parts changed, it updates the newest node in place. Genuinely new text gets a new
 * node, and its length is added to a running total. Once that total passes 100,000 characters, the
 * oldest node is dropped.
 */
package unnamed;

public final class BoundedTextBuffer {
    public boolean dirty;
    public TaggedHolder2 last;
    public TaggedHolder2 pending;
    public Long lastKey;
    /**
     * This is a running sum of every new text's length. Dropping nodes does not reduce it, so
     * after it passes 100,000, every later new text trims one more oldest node.
     */
    public int length;

    public final void append(TextFieldValue textValue) {
        PackageKey newText = textValue.text;
        this.dirty = false;
        TaggedHolder2 last = this.last;
        boolean valuesEqual = textValue.equals(last != null ? (TextFieldValue) last.secondary : null);
        if (!valuesEqual) {
            String newValue = newText.value;
            TaggedHolder2 last2 = this.last;
            boolean valuesMatch = CommonUtils.equalsNullSafe(newValue, last2 != null ? ((TextFieldValue) last2.secondary).text.value : null);
            TaggedHolder2 oldTail = this.last;
            // Matching text with no existing node means the new text value was null. That case
            // returns without adding anything.
            if (valuesMatch) {
                if (oldTail != null) {
                    oldTail.secondary = textValue;
                    return;
                }
            } else {
                this.last = new TaggedHolder2(oldTail, textValue, (byte) 17, false);
                // Every new text clears pending.
                this.pending = null;
                int previousLength = this.length;
                this.length = newText.value.length() + previousLength;
                if (this.length > 100000) {
                    TaggedHolder2 cursor = this.last;
                    // Trimming needs at least two nodes, so a lone newest node is never dropped.
                    if ((cursor != null ? (TaggedHolder2) cursor.primary : null) != null) {
                        // Walk to the second-to-last entry and drop the oldest one
                        while (true) {
                            // For the chain C→B→A, the cursor starts at C and moves to B, because
                            // B still links to A. A has no older node, so the loop stops, and B's
                            // link is cut, which drops A.
                            TaggedHolder2 next;
                            TaggedHolder2 afterNext;
                            if (cursor != null && (next = (TaggedHolder2) cursor.primary) != null) {
                                afterNext = (TaggedHolder2) next.primary;
                            } else {
                                afterNext = null;
                            }
                            if (afterNext == null) {
                                break;
                            }
                            cursor = (TaggedHolder2) cursor.primary;
                        }
                        if (cursor != null) {
                            cursor.primary = null;
                        }
                        return;
                    }
                }
            }
        }
    }
}
