/*
 * Static lookup table built once, when the class is initialized, holding 21 fixed pairs that map
 * the keys 0 through 20 to the values 1 through 21. The keys are appended out of ascending order.
 * `SparseIntArray.append` falls back to a sorted insert in that case, so lookups by key still
 * work.
 */
package unnamed;

import android.util.SparseIntArray;

public abstract class SparseCodeTable {
    public static final SparseIntArray KEY_CODES = new SparseIntArray();

    static {
        KEY_CODES.append(13, 1);
        KEY_CODES.append(11, 2);
        KEY_CODES.append(14, 3);
        KEY_CODES.append(10, 4);
        KEY_CODES.append(19, 5);
        KEY_CODES.append(17, 6);
        KEY_CODES.append(16, 7);
        KEY_CODES.append(20, 8);
        KEY_CODES.append(0, 9);
        KEY_CODES.append(9, 10);
        KEY_CODES.append(5, 11);
        KEY_CODES.append(6, 12);
        KEY_CODES.append(7, 13);
        KEY_CODES.append(15, 14);
        KEY_CODES.append(3, 15);
        KEY_CODES.append(4, 16);
        KEY_CODES.append(1, 17);
        KEY_CODES.append(2, 18);
        KEY_CODES.append(8, 19);
        KEY_CODES.append(12, 20);
        KEY_CODES.append(18, 21);
    }
}
