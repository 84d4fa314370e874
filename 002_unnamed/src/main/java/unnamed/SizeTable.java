/*
 * Fills a table as long as Lookup.sizesFor(2), with 1 and 2 in its first two slots and 0
 * elsewhere.
 */
package unnamed;

public abstract class SizeTable {
    public static final int[] sizes;

    static {
        int[] iArr = new int[Lookup.sizesFor(2).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        sizes = iArr;
    }
}
