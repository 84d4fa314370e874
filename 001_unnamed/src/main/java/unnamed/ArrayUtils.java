/*
 * Thin helpers around System.arraycopy and Arrays.fill for object, int, long and byte arrays, plus
 * an upper-bound check. Range copies take elements from fromIndex up to, but not including,
 * toIndex. The masked variants let bit flags replace arguments with defaults.
 */
package unnamed;

import java.util.Arrays;

public class ArrayUtils {

    /**
     * Bit 0x4 forces the start to 0 and bit 0x8 forces the end to the source length, and the copy
     * always lands at result index 0. For example, mask 0xC copies the whole source, and mask 0
     * with 2 and 5 copies three elements.
     */
    public static void copyObjectArrayFrom(int fromIndex, int toIndex, int mask, Object[] objArray, Object[] objArrayResult) {
        if ((mask & 0x4) != 0) {
            fromIndex = 0;
        }
        if ((mask & 0x8) != 0) {
            toIndex = objArray.length;
        }
        System.arraycopy(objArray, fromIndex, objArrayResult, 0, toIndex-fromIndex);
    }

    /**
     * Always reads from source index 0. Bit 0x2 makes the destination start 0, and bit 0x8 makes
     * the count the full source length; otherwise toIndex itself is used as the element count.
     */
    public static void copyIntArrayFrom(int destPos, int toIndex, int mask, int[] intArray, int[] intArrayResult) {
        System.arraycopy(intArray, 0, intArrayResult, (mask & 0x2) != 0 ? 0 : destPos,
                (mask & 0x8) != 0 ? intArray.length : toIndex);
    }

    public static void copyObjectArrayRange(int destPos, int fromIndex, int toIndex, Object[] objArray, Object[] objArrayResult) {
        System.arraycopy(objArray, fromIndex, objArrayResult, destPos, toIndex-fromIndex);
    }

    public static void copyIntArrayRange(int destPos, int fromIndex, int toIndex, int[] intArray, int[] intArrayResult) {
        System.arraycopy(intArray, fromIndex, intArrayResult, destPos, toIndex-fromIndex);
    }

    public static void copyLongArrayRange(long[] longArray, long[] longArrayResult, int destPos, int fromIndex, int toIndex) {
        System.arraycopy(longArray, fromIndex, longArrayResult, destPos, toIndex-fromIndex);
    }

    public static void copyLongArray(long[] longArray, long[] longArrayResult, int destPos) {
        System.arraycopy(longArray, 0, longArrayResult, destPos, longArray.length);
    }

    /**
     * Copies byteArray from fromIndex up to toIndex into the start of byteArrayResult; for
     * example, 2 and 5 copy three bytes.
     */
    public static void copyBytes(byte[] byteArray, byte[] byteArrayResult, int fromIndex, int toIndex) {
        System.arraycopy(byteArray, fromIndex, byteArrayResult, 0, toIndex-fromIndex);
    }

    public static void fillWithSentinel(long[] longArray) {
        Arrays.fill(longArray, 0, longArray.length, -9187201950435737472L); // SENTINEL value
    }

    /**
     * Only the upper bound is checked, so toIndex equal to size passes and a negative toIndex is
     * not rejected here.
     */
    public static final void checkRange(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }
}
