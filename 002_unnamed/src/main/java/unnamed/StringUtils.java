/*
 * Static string helpers. They cover prefix, suffix and equality tests that can ignore case, and
 * decimal parsers for int and long that return null instead of throwing. They also cover literal
 * substring replacement, a fixed ten-character string and byte decoding. replaceAll relies on
 * StringUtils2.indexOf for every search, and both parsers call BaseCoroutineHelper.checkRadix
 * before they read any characters.
 */
package unnamed;

public abstract class StringUtils extends AbstractUtils {
    /**
     * The case-insensitive path compares the last endsWith.length() characters. If endsWith is
     * longer than str, the offset is negative and regionMatches returns false.
     */
    public static boolean endsWithMaybeIgnoreCase(final String str, final String endsWith, final boolean ignoreCase) {
        return ignoreCase ? str.regionMatches(true, str.length() - endsWith.length(), endsWith, 0, endsWith.length())
                : str.endsWith(endsWith);
    }

    public static String tenHs() {
        char[] charArray = new char[10];
        for (int i = 0; i < 10; i++) {
            charArray[i]='H';
        }
        return new String(charArray);
    }

    /**
     * Returns null for empty input, a lone sign, any other leading character below '0', a
     * non-digit or overflow. Digits accumulate as a negative number so that Integer.MIN_VALUE
     * fits. For example, "-12" builds 0, -1, -12 and returns that as is, while "12" builds the
     * same -12 and negates it.
     */
    public static Integer parseInteger(String str) {
        int radix = 10;
        int index = 0;
        BaseCoroutineHelper.checkRadix(radix);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        boolean limit = false;
        if (firstChar < '0') {
            if (length == 1) {
                return null;
            }
            if (firstChar == '+') {
                index=1;
            } else if (firstChar == '-') {
                limit=true;
                index=1;
            } else {
                return null;
            }
        }

        // While result stays above this first cut, no bound check is needed. When it first drops
        // below, cut becomes the exact bound limit / radix, and dropping below that bound too
        // means overflow.
        int cut = -59652323;
        int result = 0;

        for (; index < length; index++) {
            int digitChar = Character.digit((int) str.charAt(index), radix);
            if (digitChar<0) {
                return null;
            }
            if (result < cut) {
                if (cut!=-59652323)
                    return null;
                cut = (limit ? Integer.MIN_VALUE : -2147483647)/radix;
                if (result < cut) {
                    return null;
                }
            }
            int k = result * radix;
            // Comparing k with limit + digit, rather than k - digit with limit, keeps the check
            // itself from wrapping around.
            if (k < (limit ? Integer.MIN_VALUE : -2147483647)+digitChar) {
                return null;
            }
            result = k - digitChar;
        }
        return !limit ?-result : result;
    }

    public static boolean startsWithMaybeIgnoreCase(final String str, final String startsWith, final boolean ignoreCase) {
        if (!ignoreCase) {
            return str.startsWith(startsWith);
        }
        final int startsWithLength = startsWith.length();
        return !ignoreCase ? str.regionMatches(0, startsWith, 0, startsWithLength)
                : str.regionMatches(true, 0, startsWith, 0, startsWithLength);
    }

    /**
     * Replaces each non-overlapping occurrence of str2 with str3, and returns str itself when
     * there is none. Each pass copies the text since the end of the last match, then str3. The
     * next search starts past the match, or one character on when str2 is empty.
     */
    public static String replaceAll(String str, String str2, String str3) {
        int length = 0;
        int indexOf = StringUtils2.indexOf(str, str2, 0, false);
        if (indexOf<0) {
            return str;
        }
        int length2 = str2.length();
        int iCoerceAtLeast = length2 >= 1 ? length2 : 1;
        int length3 = str.length();
        int i2 = length3 - length2;
        // Sized for one replacement. A negative sum means the int overflowed, and this is reported
        // as OutOfMemoryError.
        int k = str3.length() + i2;
        if (k < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder builder = new StringBuilder(k);
        do {
            builder=builder.append((CharSequence) str, length, indexOf);
            builder = builder.append(str3);
            length = indexOf + length2;
            // When no later match exists, or the last match reached the end of str, the tail after
            // the last match is appended.
            if (indexOf >= str.length() || (indexOf = StringUtils2.indexOf(str, str2, indexOf + iCoerceAtLeast, false)) <= 0) {
                return builder.append((CharSequence) str, length, str.length()).toString();
            }
        } while (indexOf > 0);
        return null;
    }

    /**
     * Same steps as parseInteger, using long bounds and its own first cut.
     */
    public static Long parseLong(String str) {
        int index = 0;
        int radix = 10;
        BaseCoroutineHelper.checkRadix(radix);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        boolean limit = false;
        if (firstChar < '0') {
            if (length == 1) {
                return null;
            }
            if (firstChar == '+') {
                index=1;
            } else if (firstChar == '-') {
                limit=true;
                index=1;
            } else {
                return null;
            }
        }
        long cut = -256204778801521550L;
        long result = 0;

        while (index < length) {
            int digitChar = Character.digit((int) str.charAt(index), radix);
            if (digitChar<0) {
                return null;
            }
            if (result < cut) {
                if (cut!=-256204778801521550L)
                    return null;
                cut = (limit ? Long.MIN_VALUE : -9223372036854775807L)/radix;
                if (result < cut) {
                    return null;
                }
            }
            long j2 = result * radix;
            long j3 = digitChar;
            if (j2 < (limit ? Long.MIN_VALUE : -9223372036854775807L)+j3) {
                return null;
            }
            result = j2 - j3;
            index++;
        }
        return !limit ?-result : result;
    }

    /**
     * Two nulls are equal, and a null str never equals a non-null value.
     */
    public static boolean equalsMaybeIgnoreCase(final String str, final String equalsWith, final boolean ignoreCase) {
        if (str == null) {
            return equalsWith == null;
        }
        return ignoreCase ? str.equalsIgnoreCase(equalsWith) : str.equals(equalsWith);
    }

    public static String fromBytes(byte[] bArr) {
        return new String(bArr, fmt.グ);
    }
}
