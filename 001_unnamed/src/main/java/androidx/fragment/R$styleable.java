/*
 * Two ID arrays set at class load; 驐 is 鬤 without its middle entry.
 */
package androidx.fragment;

public final class R$styleable {
    public static final int[] 鬤;
    public static final int[] 驐;

    static {
        鬤 = new int[]{16842755, 16842960, 16842961};
        驐 = new int[]{16842755, 16842961};
    }
}
