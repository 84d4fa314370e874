/*
 * Static lookup table of 18 int-to-int pairs over keys 0 to 18, except 16, filled once during
 * class initialisation.
 */
package unnamed;

import android.util.SparseIntArray;

public abstract class KeyMapTable {
    public static final SparseIntArray keyMap = new SparseIntArray();

    static {
        // For example, get(1) returns 19, and get(16) falls back to the default 0.
        keyMap.append(0, 1);
        keyMap.append(11, 2);
        keyMap.append(7, 4);
        keyMap.append(8, 5);
        keyMap.append(9, 6);
        keyMap.append(1, 19);
        keyMap.append(2, 20);
        keyMap.append(5, 7);
        keyMap.append(18, 8);
        keyMap.append(17, 9);
        keyMap.append(15, 10);
        keyMap.append(13, 12);
        keyMap.append(12, 13);
        keyMap.append(6, 14);
        keyMap.append(3, 15);
        keyMap.append(4, 16);
        keyMap.append(10, 17);
        keyMap.append(14, 18);
    }
}
