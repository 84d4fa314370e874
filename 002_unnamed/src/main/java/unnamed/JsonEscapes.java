/*
 * Builds two lookup tables indexed by character code from 0 to 92, with the backslash as the
 * highest index. REPLACEMENT_CHARS holds the escaped text for characters that need escaping and
 * null elsewhere, and ESCAPE_FLAGS holds 0 for characters left unchanged.
 */
package unnamed;

public abstract class JsonEscapes {
    public static final String[] REPLACEMENT_CHARS;
    public static final byte[] ESCAPE_FLAGS;

    public static final char toHexDigit(int i) {
        // Uses only the low four bits, so callers shift the value to pick each nibble; for
        // example, 11 gives 11 + 97 - 10 = 98, a lowercase b.
        int digit = i & 15;
        return (char) (digit < 10 ? digit + 48 : (digit + 97) - 10);
    }

    static {
        String[] cs = new String[93];
        for (int i = 0; i < 0x20; i++) {
            cs[i] = "\\u" + toHexDigit(i >> 12)
                    + toHexDigit(i >> 8)
                    + toHexDigit(i >> 4)
                    + toHexDigit(i);
        }
        cs[(int) '"'] = "\\\"";
        cs[(int) '\\'] = "\\\\";
        cs[(int) '\t'] = "\\t";
        cs[(int) '\b'] = "\\b";
        cs[(int) '\n'] = "\\n";
        cs[(int) '\r'] = "\\r";
        cs[(int) '\f'] = "\\f";
        REPLACEMENT_CHARS = cs;

        // 1 — экранировать как \\uXXXX, иначе символ, идущий после обратной косой черты
        byte[] bytes = new byte[93];
        for (int i = 0; i < 0x20; i++) {
            bytes[i] = 1;
        }
        bytes[(int) '"'] = (byte) '"'; // 34
        bytes[(int) '\\'] = (byte) '\\'; // 92

        // \n 0xA = 10 (dec)
        // \r 0xD = 13
        // \t 0x9 = 9
        // \b 0x8 = 8
        // \f 0xC = 12

        bytes[(int) '\t'] = (byte) 't';
        bytes[(int) '\b'] = (byte) 'b';
        bytes[(int) '\n'] = (byte) 'n';
        bytes[(int) '\r'] = (byte) 'r';
        bytes[(int) '\f'] = (byte) 'f';
        ESCAPE_FLAGS = bytes;
    }
}
