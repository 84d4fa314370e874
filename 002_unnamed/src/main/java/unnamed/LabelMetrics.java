/*
 * Immutable record of a label string with its measured width and height.
 */
package unnamed;

public final class LabelMetrics {
    public final String label;
    public final float width;
    public final float height;

    /**
     * The constructor takes height before width, the reverse of the field order.
     */
    public LabelMetrics(String str, float height, float width) {
        this.label = str;
        this.width = width;
        this.height = height;
    }
}
