/*
 * Fixed lookup from one small integer code to another, built once in the static initializer.
 */
package unnamed;

import android.util.SparseIntArray;

public abstract class KeyCodeTable
{
    public static final SparseIntArray keyMap;
    
    static {
        (keyMap = new SparseIntArray()).append(0, 8);
        KeyCodeTable.keyMap.append(4, 4);
        KeyCodeTable.keyMap.append(5, 1);
        KeyCodeTable.keyMap.append(6, 2);
        // Keys arrive out of order here. SparseIntArray.append then inserts each one in sorted
        // position, so get still finds every key.
        KeyCodeTable.keyMap.append(1, 7);
        KeyCodeTable.keyMap.append(7, 6);
        KeyCodeTable.keyMap.append(9, 5);
        KeyCodeTable.keyMap.append(3, 9);
        KeyCodeTable.keyMap.append(2, 10);
        KeyCodeTable.keyMap.append(8, 11);
        KeyCodeTable.keyMap.append(10, 12);
        KeyCodeTable.keyMap.append(11, 13);
        KeyCodeTable.keyMap.append(12, 14);
    }
}
