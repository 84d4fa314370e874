/*
 * Holds one styleable array with a single ID, set at class load.
 */
package androidx.swiperefreshlayout;

public final class R$styleable {
    public static final int[] 鬤;

    static {
        鬤 = new int[]{
            2130969954
        };
    }
}
