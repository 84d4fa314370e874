/*
 * Holds six styleable ID arrays of 5, 8, 10, 3, 12 and 2 entries. The static initializer fills
 * them all once when the class loads, and each array is in ascending order.
 */
package androidx.core;

public final class R$styleable {
    public static final int[] 鬤;
    public static final int[] 驐;
    public static final int[] 齻;
    public static final int[] 鼛;
    public static final int[] 鐻;
    public static final int[] ػ;

    static {
        鬤 = new int[]{
            16843173,
            16843551,
            16844359,
            2130968654,
            2130969401
        };
        // Eight consecutive IDs from 2130969223 to 2130969230, so position i holds 2130969223 + i.
        驐 = new int[]{
            2130969223,
            2130969224,
            2130969225,
            2130969226,
            2130969227,
            2130969228,
            2130969229,
            2130969230
        };
        齻 = new int[]{
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969221,
            2130969231,
            2130969232,
            2130969233,
            2130970173
        };
        // Reuses two IDs from 驐 (positions 6 and 7) and one from 齻 (position 7), so the same ID
        // sits at a different position in each set.
        鼛 = new int[]{
            2130969229,
            2130969230,
            2130969232
        };
        鐻 = new int[]{
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
        };
        // Its first ID, 16843173, is also the first entry of 鬤.
        ػ = new int[]{
            16843173,
            16844052
        };
    }
}
