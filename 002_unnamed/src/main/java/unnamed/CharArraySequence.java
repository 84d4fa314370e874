/*
 * Wraps a char array as a CharSequence: length and charAt read the array directly, and toString
 * builds a String once and caches it.
 */
package unnamed;

public final class CharArraySequence implements CharSequence {
    public char[] chars;
    public String cachedString;

    @Override
    public final char charAt(int i) {
        return this.chars[i];
    }

    @Override
    public final CharSequence subSequence(int startIndex, int endIndex) {
        // endIndex is exclusive, so (2, 5) copies three chars into a new String.
        return new String(this.chars, startIndex, endIndex - startIndex);
    }

    @Override
    public final String toString() {
        String str = this.cachedString;
        if (str != null) {
            return str;
        }
        String str2 = new String(this.chars);
        this.cachedString = str2;
        return str2;
    }

    @Override
    public final int length() {
        return this.chars.length;
    }
}
