/*
 * Static helpers over two structures. One is a flat int array that holds five ints per group. The
 * other is a list of KeyedEntry items sorted by key, where negative keys are relative and resolved
 * against a size argument.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class SlotTableUtils {
    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static final ComposerImpl requireComposer(ComposerImpl composerImpl) {
        composerImpl = composerImpl instanceof ComposerImpl ? composerImpl : null;
        if (composerImpl != null) {
            return composerImpl;
        }
        throw FillTypeFlags.illegalState("Inconsistent composition");
    }

    public static final void setNodeSize(int i, int i2, int[] iArr) {
        // Word 1 of the group keeps its top six bits and takes i2 in the lower 26; i2 is ORed in
        // unmasked, so it must fit in those bits.
        int i3 = (i * 5) + 1;
        iArr[i3] = (iArr[i3] & 0xfc000000) | i2;
    }

    public static final int searchIndex(ArrayList arrayList, int i, int i2) {
        int binarySearchKey = binarySearchKey(arrayList, i, i2);
        if (binarySearchKey >= 0) {
            return binarySearchKey;
        }
        // A miss is turned into its insertion point, so -3 becomes 2.
        return -(binarySearchKey + 1);
    }

    public static final int getNodeChildCount(int[] iArr, int i) {
        int i2 = i * 5;
        // Word 4 holding 5 and word 1 holding 0x30000000 give 5 plus bitCount(3), which is 7.
        return iArr[i2 + 4] + Integer.bitCount(iArr[i2 + 1] >> 28);
    }

    public static final int binarySearchKey(ArrayList arrayList, int i, int i2) {
        int size = arrayList.size() - 1;
        int i3 = 0;
        while (i3 <= size) {
            // The unsigned shift halves the sum without sign overflow.
            int i4 = (i3 + size) >>> 1;
            int i5 = ((KeyedEntry) arrayList.get(i4)).key;
            if (i5 < 0) {
                // A negative key is relative: with i2 10, key -2 is compared as 8.
                i5 += i2;
            }
            int compareInt = CommonUtils.compareInt(i5, i);
            if (compareInt < 0) {
                i3 = i4 + 1;
            } else if (compareInt <= 0) {
                return i4;
            } else {
                size = i4 - 1;
            }
        }
        // Keys 2, 5 and 9 searched for 6 end with low at 2 and return -3.
        return -(i3 + 1);
    }
}
