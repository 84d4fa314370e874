/*
 * Holds a mutable width and height pair that starts at 1x1 and prints as width, then x, then
 * height.
 */
package unnamed;

public final class FloatSize {

    public FloatSize() {
        width = 1.0f;
        height = 1.0f;
    }

    public FloatSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float width, height;

    @Override
    public final String toString() {
        return width + "x" + height;
    }
}
