/*
 * Label carrying text and a signal byte, both handled by BaseLabel.
 */
package unnamed;

public final class TextLabel extends BaseLabel {
    public TextLabel(String text, byte signal) {
        super(text, signal);
    }
}
