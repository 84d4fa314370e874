/*
 * Immutable range from start to end that carries a label string and a value string, built on
 * RangeBase.
 */
package unnamed;

public final class TextRange extends RangeBase {
    public final int start;
    public final int end;
    public final String label;
    public final String value;

    public TextRange(int start, int end, String label, String value) {
        this.start = start;
        this.end = end;
        this.label = label;
        this.value = value;
    }
}
