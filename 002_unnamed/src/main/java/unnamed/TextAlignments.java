/*
 * Finds the Layout.Alignment constants named ALIGN_LEFT and ALIGN_RIGHT by name at class load,
 * without referencing either one directly.
 */
package unnamed;

import android.text.Layout;

public abstract class TextAlignments {
    public static final Layout.Alignment LEFT;
    public static final Layout.Alignment RIGHT;

    static {
        var alignments = Layout.Alignment.values();
        var left = Layout.Alignment.ALIGN_NORMAL;
        // Both start as ALIGN_NORMAL, which stays whenever no constant has the matching name.
        var right = left;
        for (var alignment : alignments) {
            if (alignment.name().equals("ALIGN_LEFT")) {
                left = alignment;
            } else if (alignment.name().equals("ALIGN_RIGHT")) {
                right = alignment;
            }
        }
        LEFT = left;
        RIGHT = right;
    }
}
