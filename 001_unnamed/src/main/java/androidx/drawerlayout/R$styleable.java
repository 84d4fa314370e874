/*
 * Holds one styleable array with a single ID, set when the class loads.
 */
package androidx.drawerlayout;

public final class R$styleable {
    public static final int[] 鬤;

    static {
        鬤 = new int[]{2130969092};
    }
}
