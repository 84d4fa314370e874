/*
 * Three cursor states: nothing selected, a selected range, or a bare cursor.
 */
package unnamed;

public enum SelectionMode {
    None,
    Selection,
    Cursor
}
