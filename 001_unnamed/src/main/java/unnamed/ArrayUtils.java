package unnamed;

import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.CoroutineContext;

public class ArrayUtils {

    /**
     * Bit 0x4 of mask replaces fromIndex with 0, and bit 0x8 replaces toIndex with the source
     * length. Copies [fromIndex, toIndex) to the start of the result, so mask 0xC copies the whole
     * source.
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
     * Copies from source index 0. Here toIndex is a count, not an end index. Bit 0x2 of mask makes
     * destPos 0, and bit 0x8 makes the count the full source length. With destPos 3, toIndex 2 and
     * mask 0, source[0..1] lands in result[3..4].
     */
    public static void copyIntArrayFrom(int destPos, int toIndex, int mask, int[] intArray, int[] intArrayResult) {
        System.arraycopy(intArray, 0, intArrayResult, (mask & 0x2) != 0 ? 0 : destPos,
                (mask & 0x8) != 0 ? intArray.length : toIndex);
    }

    /**
     * Copies [fromIndex, toIndex) to destPos. toIndex below fromIndex gives a negative length, and
     * arraycopy throws IndexOutOfBoundsException.
     */
    public static void copyObjectArrayRange(int destPos, int fromIndex, int toIndex, Object[] objArray, Object[] objArrayResult) {
        System.arraycopy(objArray, fromIndex, objArrayResult, destPos, toIndex-fromIndex);
    }

    public static void copyIntArrayRange(int destPos, int fromIndex, int toIndex, int[] intArray, int[] intArrayResult) {
        System.arraycopy(intArray, fromIndex, intArrayResult, destPos, toIndex-fromIndex);
    }

    public static void copyLongArrayRange(long[] longArray, long[] longArrayResult, int destPos, int fromIndex, int toIndex) {
        System.arraycopy(longArray, fromIndex, longArrayResult, destPos, toIndex-fromIndex);
    }

    /**
     * Copies the whole source, starting at destPos in the result.
     */
    public static void copyLongArray(long[] longArray, long[] longArrayResult, int destPos) {
        System.arraycopy(longArray, 0, longArrayResult, destPos, longArray.length);
    }

    /**
     * Copies [fromIndex, toIndex) to the start of the result.
     */
    public static void copyBytes(byte[] byteArray, byte[] byteArrayResult, int fromIndex, int toIndex) {
        System.arraycopy(byteArray, fromIndex, byteArrayResult, 0, toIndex-fromIndex);
    }

    public static void fillWithSentinel(long[] longArray) {
        Arrays.fill(longArray, 0, longArray.length, -9187201950435737472L); // SENTINEL value
    }

    /**
     * Never returns normally, because failTrailingComma always throws.
     */
    public static void throwNullObject(JsonLexer jsonLexer) {
        failTrailingComma(jsonLexer, "object");
        throw null;
    }

    /**
     * toIndex equal to size is allowed, since it is an exclusive end.
     */
    public static final void checkRange(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    // Shortens long text to a window around the given index, or to its tail when the index is -1.
    public static final CharSequence abbreviateAround(CharSequence charSequence, int i) {
        // Text shorter than 200 characters is returned unchanged.
        if (charSequence.length() >= 200) {
            String str = ".....";
            if (i != -1) {
                // Keeps 30 characters on each side of i. With i = 100 in a 300-character text,
                // this keeps characters 70 to 129, wrapped in "....." on both sides.
                int start = i - 30;
                int end = i + 30;
                // No leading dots when the window starts at the beginning of the text, and none
                // trailing when it reaches the end.
                String prefix = start <= 0 ? "" : ".....";
                String suffix = end >= charSequence.length() ? "" : str;
                StringBuilder builder = new StringBuilder(prefix);
                // The window is clamped to the text's bounds before slicing.
                int from = start < 0 ? 0 : start;
                int length = charSequence.length();
                return builder.append(charSequence.subSequence(from, end > length ? length : end).toString()).append(suffix)
                        .toString();
            }
            // With i == -1, only the last 60 characters are kept, behind a "....." prefix.
            int start = charSequence.length() - 60;
            if (start > 0) {
                return "....." + charSequence.subSequence(start, charSequence.length()).toString();
            }
        }
        return charSequence;
    }

    public static final void failTrailingComma(JsonLexer jsonLexer, String str) {
        String message = "Trailing comma before the end of JSON ".concat(str);
        // Always throws. The throw null below only runs if the report call returns.
        jsonLexer.鑇(jsonLexer.鬤 - 1, message,
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingCommas = true' in 'Json {}' builder to support them.");
        throw null;
    }

    public static final void handleUncaughtException(CoroutineContext coroutineContext, Throwable th) {
        // Every registered handler is tried. A handler's own failure goes to the thread's uncaught
        // handler, and the remaining handlers still run.
        for (CoroutineExceptionHandler handler : (List<CoroutineExceptionHandler>) ExceptionHandlers.handlers) {
            try {
                handler.handleException(coroutineContext, th);
            } catch (Throwable th2) {
                Throwable failure;
                // A handler that rethrows the same exception passes it on as is, not wrapped.
                if (th == th2) {
                    failure = th;
                } else {
                    failure = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                    RemoteConfigInitializer.logSuppressed(failure, th);
                }
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, failure);
            }
        }
        try {
            // Attaches a DiagnosticException carrying the context. A failure here is ignored so
            // the original still gets delivered.
            DiagnosticException diagnosticException = new DiagnosticException(coroutineContext);
            RemoteConfigInitializer.logSuppressed(th, diagnosticException);
        } catch (Throwable th3) {
        }
        Thread currentThread2 = Thread.currentThread();
        // After the handlers, the exception always reaches the current thread's uncaught handler.
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, th);
    }

    /**
     * The same reference, including two nulls, is equal. A different length is unequal.
     */
    public static boolean deepEquals(Object[] objArray, Object[] objArray2) {
        if (objArray == objArray2) {
            return true;
        }
        if (objArray.length != objArray2.length) {
            return false;
        }
        int length = objArray.length;
        for (int i = 0; i < length; i++) {
            Object obj = objArray[i];
            Object obj2 = objArray2[i];
            // Identical elements, including two nulls, match. A single null never does.
            if (obj != obj2) {
                if (obj == null || obj2 == null) {
                    return false;
                }
                // Nested object arrays are compared recursively. Primitive arrays of the same type
                // are compared by content.
                if ((obj instanceof Object[]) && (obj2 instanceof Object[])) {
                    if (!deepEquals((Object[]) obj, (Object[]) obj2)) {
                        return false;
                    }
                } else if ((obj instanceof byte[]) && (obj2 instanceof byte[])) {
                    if (!Arrays.equals((byte[]) obj, (byte[]) obj2)) {
                        return false;
                    }
                } else if ((obj instanceof short[]) && (obj2 instanceof short[])) {
                    if (!Arrays.equals((short[]) obj, (short[]) obj2)) {
                        return false;
                    }
                } else if ((obj instanceof int[]) && (obj2 instanceof int[])) {
                    if (!Arrays.equals((int[]) obj, (int[]) obj2)) {
                        return false;
                    }
                } else if ((obj instanceof long[]) && (obj2 instanceof long[])) {
                    if (!Arrays.equals((long[]) obj, (long[]) obj2)) {
                        return false;
                    }
                } else if ((obj instanceof float[]) && (obj2 instanceof float[])) {
                    if (!Arrays.equals((float[]) obj, (float[]) obj2)) {
                        return false;
                    }
                } else if ((obj instanceof double[]) && (obj2 instanceof double[])) {
                    if (!Arrays.equals((double[]) obj, (double[]) obj2)) {
                        return false;
                    }
                } else if ((obj instanceof char[]) && (obj2 instanceof char[])) {
                    if (!Arrays.equals((char[]) obj, (char[]) obj2)) {
                        return false;
                    }
                } else if ((obj instanceof boolean[]) && (obj2 instanceof boolean[])) {
                    if (!Arrays.equals((boolean[]) obj, (boolean[]) obj2)) {
                        return false;
                    }
                } else {
                    byte[] bArr = null;
                    byte[] bArr2 = null;
                    if ((obj instanceof ReadOnlyUByteCollection) && (obj2 instanceof ReadOnlyUByteCollection)) {
                        if (!Arrays.equals(bArr, bArr2)) {
                            return false;
                        }
                    } else {
                        short[] sArr = null;
                        short[] sArr2 = null;
                        if ((obj instanceof UShortCollection) && (obj2 instanceof UShortCollection)) {
                            if (!Arrays.equals(sArr, sArr2)) {
                                return false;
                            }
                        } else {
                            int[] iArr = null;
                            int[] iArr2 = null;
                            if ((obj instanceof UIntArrayCollection) && (obj2 instanceof UIntArrayCollection)) {
                                if (!Arrays.equals(iArr, iArr2)) {
                                    return false;
                                }
                            } else {
                                long[] jArr = null;
                                long[] jArr2 = null;
                                if ((obj instanceof ULongArrayCollection) && (obj2 instanceof ULongArrayCollection)) {
                                    if (!Arrays.equals(jArr, jArr2)) {
                                        return false;
                                    }
                                } else if (!obj.equals(obj2)) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

}
