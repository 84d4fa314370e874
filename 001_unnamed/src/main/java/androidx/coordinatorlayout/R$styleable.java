/*
 * Holds two styleable ID arrays. The static initializer fills both once when the class loads, and
 * each array is in ascending order.
 */
package androidx.coordinatorlayout;

public final class R$styleable {
    public static final int[] 鬤;
    public static final int[] 驐;

    static {
        鬤 = new int[]{
            2130969400,
            2130969927
        };
        // Seven entries, so the valid positions are 0 to 6.
        驐 = new int[]{
            16842931,
            2130969415,
            2130969416,
            2130969417,
            2130969466,
            2130969476,
            2130969477
        };
    }
}
