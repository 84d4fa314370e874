/*
 * Static lookup tables for a JSON tokenizer. escapeChars maps the letter after a backslash to the
 * character it stands for, such as 'n' to 10. charTypes gives each ASCII code its token class.
 */
package unnamed;

public final class JsonTables {
    public static final char[] escapeChars = new char['u'];
    public static final byte[] charTypes = new byte[126];
    static final int CHAR_STRING = 1;
    static final int CHAR_ESC = 2;
    static final int CHAR_INVALID = 127;
    private static final int CHAR_SPACE = 3;
    static final int CHAR_COMMA = 4;
    static final int CHAR_COLON = 5;
    static final int CHAR_LITERAL = 6;
    static final int CHAR_NULL = 7;
    static final int CHAR_ARRAY = 8;
    static final int CHAR_ARRAY_END = 9;

    static {
        int i;
        for (i = 0; i < 32; ++i) {
        }

        setEscape('b', 8);
        setEscape('t', 9);
        setEscape('n', 10);
        setEscape('f', 12);
        setEscape('r', 13);
        setEscape('/', '/');
        setEscape('"', '"');
        setEscape('\\', '\\');

        // Codes 0 to 32 start out invalid; the whitespace codes among them are then reclassified
        // below.
        for (i = 0; i < 33; ++i) {
            charTypes[i] = CHAR_INVALID;
        }

        charTypes['\t'] = CHAR_SPACE;
        charTypes['\n'] = CHAR_SPACE;
        charTypes['\r'] = CHAR_SPACE;
        charTypes[' '] = CHAR_SPACE;
        charTypes[','] = CHAR_COMMA;
        charTypes[':'] = CHAR_COLON;
        charTypes['{'] = CHAR_LITERAL;
        // '}' is code 125, the last index that charTypes can hold.
        charTypes['}'] = CHAR_NULL;
        charTypes['['] = CHAR_ARRAY;
        charTypes[']'] = CHAR_ARRAY_END;
        charTypes['"'] = CHAR_STRING;
        charTypes['\\'] = CHAR_ESC;
    }

    public static void setEscape(char c, int value) {
        // 'u' is never stored: escapeChars has length 'u', so that index would be out of range.
        if (c != 'u')
            escapeChars[c] = (char) value;
    }
}
