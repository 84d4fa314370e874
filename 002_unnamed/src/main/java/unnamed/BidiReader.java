/*
 * Walks a string backwards and returns the Unicode directionality of each code point before the
 * current index, using a table for chars below 1792.
 */
package unnamed;

public final class BidiReader {
    /**
     * Directionality of every char from 0 to 1791, filled once when the class loads so common
     * chars need no library lookup.
     */
    public static final byte[] directionalityTable = new byte[1792];

    static {
        for (int i = 0; i < 1792; i++) {
            directionalityTable[i] = Character.getDirectionality(i);
        }
    }

    public final String text;
    public int index = 0;
    public final int length;
    public char lastChar = 0;

    public BidiReader(String str) {
        this.text = str;
        this.length = str.length();
    }

    /**
     * Requires index > 0; a low surrogate steps back over the whole pair, for example index 2 over
     * a pair at 0–1 leaves index 0.
     */
    public final byte previousDirectionality() {
        String local = text;
        int i = index - 1;

        lastChar = local.charAt(i);

        boolean retval =  Character.isLowSurrogate(lastChar);
        if (retval) {
            int codepoint = Character.codePointBefore(text, index);
            int charCount = Character.charCount(codepoint);
            index -= charCount;
            return Character.getDirectionality(codepoint);
        } else {
            index--;
            byte direction;
            if (lastChar < 1792) {
                direction = directionalityTable[lastChar];
            } else {
                direction = Character.getDirectionality(lastChar);
            }
            return direction;
        }
    }
}
