/*
 * Static helpers for Java arrays: joining elements into text, deep and shallow comparison, linear
 * search, min and max, ranged copies, fills, and conversion to lists and sets. Several methods
 * take a `flags` int whose bits replace a parameter with a default, so one entry point serves
 * callers that omit arguments. The list and set conversions return shared empty instances or
 * single-element collections for short inputs and copy the data otherwise. Every method is
 * stateless and can be called in any order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class ArrayUtils extends CoroutineLauncher {
    /**
     * Builds text as prefix, elements, suffix. Bit 1 replaces `str` with ", ", bit 2 blanks the
     * prefix "innermostOf(", and bit 4 blanks the suffix ")". Each element is written by
     * `ComposableLambdas.appendElement` with no transform. The separator goes before every element
     * except the first. For example, two elements with flags 1 give "innermostOf(" + first + ", "
     * + second + ")".
     */
    public static String joinToString(Object[] objArr, String str, int flags) {
        if ((flags & 1) != 0) {
            str = ", ";
        }
        String str2 = "";
        String str3 = (flags & 2) != 0 ? "" : "innermostOf(";
        if ((flags & 4) == 0) {
            str2 = ")";
        }
        StringBuilder forUserEvent = new StringBuilder();
        forUserEvent.append((CharSequence) str3);
        int i = 0;
        for (Object obj : objArr) {
            i++;
            if (i > 1) {
                forUserEvent.append((CharSequence) str);
            }
            ComposableLambdas.appendElement(forUserEvent, obj, null);
        }
        forUserEvent.append((CharSequence) str2);
        String obj2 = forUserEvent.toString();
        return obj2;
    }

    /**
     * Bit 2 drops the "[" prefix, bit 4 drops the "]" suffix, and bit 32 removes the formatter so
     * each byte is written with `String.valueOf`. `str` is always used as given. Example: bytes
     * {1, 2}, separator ", ", flags 32 gives "[1, 2]".
     */
    public static String joinBytesToString(byte[] bArr, String str, int i) {
        dramerex.is formatter = dramerex.is.a$26;
        String str2 = (i & 2) != 0 ? "" : "[";
        String str3 = (i & 4) == 0 ? "]" : "";
        if ((i & 32) != 0) {
            formatter = null;
        }
        StringBuilder forUserEvent = new StringBuilder();
        forUserEvent.append((CharSequence) str2);
        int i3 = 0;
        for (byte b : bArr) {
            i3++;
            if (i3 > 1) {
                forUserEvent.append((CharSequence) str);
            }
            if (formatter != null) {
                forUserEvent.append((CharSequence) formatter.invoke(Byte.valueOf(b)));
            } else {
                forUserEvent.append((CharSequence) String.valueOf(b));
            }
        }
        forUserEvent.append((CharSequence) str3);
        String obj = forUserEvent.toString();
        return obj;
    }

    /**
     * Two references to the same array are equal at once, and arrays of different lengths are
     * never equal. Elements match when they are the same reference. Otherwise, if one of them is
     * null they do not match. Nested `Object[]` pairs are compared recursively, same-typed
     * primitive arrays are compared by content with `Arrays.equals`, and anything else falls back
     * to `equals`. The first mismatch returns false.
     */
    public static boolean contentDeepEquals(Object[] objArr, Object[] objArr2) {
        if (objArr != objArr2) {
            int length = objArr.length;
            int length2 = objArr2.length;
            if (length == length2) {
                int length3 = objArr.length;
                int i = 0;
                while (i < length3) {
                    Object element = objArr[i];
                    int i2 = i + 1;
                    Object otherElement = objArr2[i];
                    if (element != otherElement && (element == null || otherElement == null || (element instanceof Object[] && otherElement instanceof Object[]
                            ? !contentDeepEquals((Object[]) element, (Object[]) otherElement)
                            : element instanceof byte[] && otherElement instanceof byte[] ? !Arrays.equals((byte[]) element, (byte[]) otherElement)
                            : element instanceof short[] && otherElement instanceof short[] ? !Arrays.equals((short[]) element, (short[]) otherElement)
                            : element instanceof int[] && otherElement instanceof int[] ? !Arrays.equals((int[]) element, (int[]) otherElement)
                            : element instanceof long[] && otherElement instanceof long[] ? !Arrays.equals((long[]) element, (long[]) otherElement)
                            : element instanceof float[] && otherElement instanceof float[] ? !Arrays.equals((float[]) element, (float[]) otherElement)
                            : element instanceof double[] && otherElement instanceof double[]
                            ? !Arrays.equals((double[]) element, (double[]) otherElement)
                            : element instanceof char[] && otherElement instanceof char[] ? !Arrays.equals((char[]) element, (char[]) otherElement)
                            : element instanceof boolean[] && otherElement instanceof boolean[]
                            ? !Arrays.equals((boolean[]) element, (boolean[]) otherElement)
                            : element instanceof ByteArrayWrapper && otherElement instanceof ByteArrayWrapper ? !Arrays.equals((byte[]) null, (byte[]) null)
                            : element instanceof ShortArrayWrapper && otherElement instanceof ShortArrayWrapper ? !Arrays.equals((short[]) null, (short[]) null)
                            : element instanceof IntArrayWrapper && otherElement instanceof IntArrayWrapper ? !Arrays.equals((int[]) null, (int[]) null)
                            : element instanceof LongArrayWrapper && otherElement instanceof LongArrayWrapper ? !Arrays.equals((long[]) null, (long[]) null)
                            : !element.equals(otherElement)))) {
                        return false;
                    }
                    i = i2;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public static void fillInts(int[] array, int value) {
        // Covers the whole array, so an empty array is left unchanged.
        Arrays.fill(array, 0, array.length, value);
    }

    /**
     * Linear scan that stops at the first match. The found index is turned into a boolean, so
     * duplicates make no difference.
     */
    public static boolean containsInt(int[] iArr, int i) {
        int length = iArr.length;
        int i2 = 0;
        while (true) {
            if (i2 >= length) {
                i2 = -1;
                break;
            } else if (i == iArr[i2]) {
                break;
            } else {
                i2++;
            }
        }
        return i2 >= 0;
    }

    /**
     * A null `element` is matched by reference, so the scan never calls `equals` on null.
     * Otherwise the argument's own `equals` decides. Returns the first matching index, or -1 when
     * nothing matches.
     */
    public static int indexOf(Object[] array, Object element) {
        int i = 0;
        if (element == null) {
            int length = array.length;
            for (; i < length; i++) {
                if (array[i] == null) {
                    return i;
                }
            }
        } else {
            int length = array.length;
            for (; i < length; i++) {
                if (element.equals(array[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Bit 4 forces `startIndex` to 0 and bit 8 sets `endIndex` to `objArr.length`. The half-open
     * range [start, end) of `objArr` is written to `objArr2` starting at index 0. Example: start
     * 2, end 5 copies three elements into `objArr2[0..2]`. If end is less than start,
     * `System.arraycopy` throws.
     */
    public static void copyObjectsIntoDefault(int startIndex, int endIndex, int flags, Object[] objArr, Object[] objArr2) {
        if ((flags & 4) != 0) {
            startIndex = 0;
        }
        if ((flags & 8) != 0) {
            endIndex = objArr.length;
        }
        System.arraycopy(objArr, startIndex, objArr2, 0, endIndex - startIndex);
    }

    public static void fillObjects(Object[] objArr, Object fillValue) {
        Arrays.fill(objArr, 0, objArr.length, fillValue);
    }

    /**
     * Copies `src[start, end)` to the front of `dest`.
     */
    public static void copyBytesInto(byte[] src, byte[] dest, int start, int end) {
        System.arraycopy(src, start, dest, 0, end - start);
        int unused = 2057 - 8677;
    }

    public static void fillLongs(long[] array, long value) {
        Arrays.fill(array, 0, array.length, value);
    }

    /**
     * `endIndex` is an exclusive end in `src`, so the count is `endIndex - srcPos`. Example:
     * destPos 1, srcPos 2, endIndex 4 copies `src[2]` and `src[3]` into `dest[1]` and `dest[2]`.
     */
    public static void copyIntsInto(int destPos, int srcPos, int endIndex, int[] src, int[] dest) {
        System.arraycopy(src, srcPos, dest, destPos, endIndex - srcPos);
    }

    /**
     * The scan starts from the first element, so a single-element array returns that element. The
     * `return 0` after `throwEmptyArray` runs only if that call returns normally.
     */
    public static int maxInt(int[] iArr) {
        if (iArr.length == 0) {
            Errors.throwEmptyArray();
            return 0;
        }
        int i = iArr[0];
        int length = iArr.length - 1;
        for (int i2 = 1; i2 <= length; i2++) {
            int i3 = iArr[i2];
            if (i < i3) {
                i = i3;
            }
        }
        return i;
    }

    public static void copyObjectsInto(int destPos, int srcPos, int endIndex, Object[] src, Object[] dest) {
        System.arraycopy(src, srcPos, dest, destPos, endIndex - srcPos);
    }

    /**
     * An empty input returns the shared `EmptySetHolder.currentConfig`, and one element returns
     * `Collections.singleton`. Longer inputs fill a `LinkedHashSet` sized by
     * `MapUtils.initialCapacity`. That set keeps the order in which elements first appear and
     * drops later duplicates.
     */
    public static Set toSet(Object[] objArr) {
        int length = objArr.length;
        if (length == 0) {
            return EmptySetHolder.currentConfig;
        }
        if (length != 1) {
            LinkedHashSet linkedHashSet = new LinkedHashSet(MapUtils.initialCapacity(objArr.length));
            for (Object obj : objArr) {
                linkedHashSet.add(obj);
            }
            return linkedHashSet;
        }
        return Collections.singleton(objArr[0]);
    }

    /**
     * Mirror of `maxInt` with the comparison reversed. It has the same empty-array path.
     */
    public static int minInt(int[] iArr) {
        if (iArr.length == 0) {
            Errors.throwEmptyArray();
            return 0;
        }
        int i = iArr[0];
        int length = iArr.length - 1;
        for (int i2 = 1; i2 <= length; i2++) {
            int i3 = iArr[i2];
            if (i > i3) {
                i = i3;
            }
        }
        return i;
    }

    /**
     * Bit 2 forces `destPos` to 0 and bit 8 sets `end` to `src.length`. Copying always starts at
     * `src[0]`, so `end` acts as an element count, not a position.
     */
    public static void copyIntsIntoDefault(int destPos, int end, int flags, int[] src, int[] dest) {
        if ((flags & 2) != 0) {
            destPos = 0;
        }
        if ((flags & 8) != 0) {
            end = src.length;
        }
        System.arraycopy(src, 0, dest, destPos, end);
    }

    /**
     * Same half-open range rule as `copyIntsInto`: `endIndex - srcPos` elements go from `srcPos`
     * to `destPos`.
     */
    public static void copyLongsInto(long[] src, long[] dest, int destPos, int srcPos, int endIndex) {
        System.arraycopy(src, srcPos, dest, destPos, endIndex - srcPos);
    }

    /**
     * Returns the elements after the first `n`, because `count` is `length - n` clamped to 0.
     * Example: length 5 and n 2 give count 3, so the result is a copy of `array[2..4]`. If `n` is
     * at least the length, the result is the shared `DefaultConfig.currentConfig`. If n is 0, the
     * whole array is copied through `asReadOnlyList`. A negative `n` is rejected through
     * `SwitchDispatcher.throwIllegalArgument`.
     */
    public static List takeLast(int n, Object[] array) {
        if (n >= 0) {
            int count = array.length - n;
            if (count < 0) {
                count = 0;
            }
            if (count >= 0) {
                if (count == 0) {
                    return DefaultConfig.currentConfig;
                }
                int length = array.length;
                if (count >= length) {
                    return asReadOnlyList(array);
                }
                if (count == 1) {
                    return Collections.singletonList(array[length - 1]);
                }
                CoroutineLauncher.checkRangeBounds(length, array.length);
                return Arrays.asList(Arrays.copyOfRange(array, length - count, length));
            }
            SwitchDispatcher.throwIllegalArgument(StringFormatter.concat("Requested element count ", count, " is less than zero."));
            return null;
        }
        SwitchDispatcher.throwIllegalArgument(StringFormatter.concat("Requested element count ", n, " is less than zero."));
        return null;
    }

    /**
     * Returns a new, mutable list that keeps the original order of the non-null elements.
     */
    public static ArrayList filterNotNull(Object[] objArr) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : objArr) {
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    public static boolean containsLong(long[] jArr, long j) {
        int length = jArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                i = -1;
                break;
            } else if (j == jArr[i]) {
                break;
            } else {
                i++;
            }
        }
        return i >= 0;
    }

    /**
     * With bit 8 the whole array is copied. Without it, exactly 6 elements are copied from index 0
     * to index 0, so both arrays must hold at least that many.
     */
    public static void copyFloatsInto(float[] fArr, float[] destination, int bitFlags) {
        System.arraycopy(fArr, 0, destination, 0, (bitFlags & 8) != 0 ? fArr.length : 6);
    }

    /**
     * Each int is boxed. An empty input returns the shared `DefaultConfig.currentConfig`, and one
     * element gives an immutable singleton list.
     */
    public static List toIntList(int[] iArr) {
        if (iArr.length != 0) {
            if (iArr.length != 1) {
                ArrayList arrayList = new ArrayList(iArr.length);
                int i = 0;
                int length = iArr.length;
                while (i < length) {
                    int i2 = iArr[i];
                    i++;
                    arrayList.add(Integer.valueOf(i2));
                }
                return arrayList;
            }
            return Collections.singletonList(Integer.valueOf(iArr[0]));
        }
        return DefaultConfig.currentConfig;
    }

    /**
     * For two or more elements the array is copied first, so later writes to `array` do not show
     * in the fixed-size list returned by `Arrays.asList`.
     */
    public static List asReadOnlyList(Object[] array) {
        int length = array.length;
        if (length != 0) {
            if (length != 1) {
                return Arrays.asList(Arrays.copyOf(array, array.length));
            }
            return Collections.singletonList(array[0]);
        }
        return DefaultConfig.currentConfig;
    }

    /**
     * `Arrays.copyOf` pads `first` with zeros up to the combined length, and the arraycopy then
     * overwrites that tail. Example: {1,2} and {3} give {1,2,3}.
     */
    public static byte[] concatBytes(byte[] first, byte[] second) {
        int length = first.length;
        int length1 = second.length;
        byte[] result = Arrays.copyOf(first, length + length1);
        System.arraycopy(second, 0, result, length, length1);
        return result;
    }

    /**
     * Uses natural ordering, so every element must be `Comparable` with the others. Arrays of
     * length 0 or 1 are left unsorted.
     */
    public static final void sortArray(Object[] array) {
        if (array.length > 1) {
            Arrays.sort(array);
        }
    }
}
