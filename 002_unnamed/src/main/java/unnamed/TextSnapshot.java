/*
 * Mutable holder for text, its selection bounds and a composing length.
 */
package unnamed;

public final class TextSnapshot {
    public String text;
    public int selectionStart;
    public int selectionEnd;
    public int composingLength;
}
