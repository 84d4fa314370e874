/*
 * Names the three parts of a text selection: the cursor, the start and the end.
 */
package unnamed;

public enum TextSelectionPart {
    Cursor,
    SelectionStart,
    SelectionEnd
}
