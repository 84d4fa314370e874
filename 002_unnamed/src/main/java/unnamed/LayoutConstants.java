/*
 * Shared layout dimensions and a default QueryOptions, all fixed once in the static initializer.
 * The float values are plain numbers with no unit conversion applied here.
 */
package unnamed;

public abstract class LayoutConstants {
    public static final float borderWidth;
    public static final float cornerRadius;
    public static final QueryOptions defaultSpec;
    public static final float maxWidth;
    public static final float minSize;
    public static final float smallGap;

    static {
        // The result of this call is not stored.
        Rect2.fromTosOutOfBounds(500, 2, new dsv(0.0f, 0.0f, 1.0f, 1.0f));
        minSize = 40.0f;
        smallGap = 10.0f;
        maxWidth = 240.0f;
        cornerRadius = 4.0f;
        borderWidth = 4.0f;
        defaultSpec = new QueryOptions((byte) 5);
    }
}
