package unnamed;

public final class JsonCharTables {
    // Replacement characters for escape letters, indexed by the letter
    public static final char[] escapeChars = new char[117]; // indices below 'u' (117)
    public static final byte[] classTable = new byte[126];

    static {
        // Indices 0-31 keep the default '\u0000'
        for (int i = 0; i < 32; i++) {
        }
        setEscape('b', 8);
        setEscape('t', 9);
        setEscape('n', 10);
        setEscape('f', 12);
        setEscape('r', 13);
        setEscape('/', 47);
        setEscape('"', 34);
        setEscape('\\', 92);

        // Classes: 0=Default/Ignore, 1=String, 2=Escape, 3=Whitespace,
        // 4=Comma, 5=Colon, 6=LBrace, 7=RBrace, 8=LBracket, 9=RBracket, 127=Control
        // Default is 0

        // Control characters and space (space is reset below)
        for (int i = 0; i < 33; i++)
            classTable[i] = 127; // Control

        // Whitespace
        classTable[' '] = 3;
        classTable['\t'] = 3;
        classTable['\n'] = 3;
        classTable['\r'] = 3;

        // Structural separators
        classTable[','] = 4;
        classTable[':'] = 5;
        classTable['{'] = 6;
        classTable['}'] = 7;
        classTable['['] = 8;
        classTable[']'] = 9;

        // String quote and escape
        classTable['"'] = 1;
        classTable['\\'] = 2;
    }

    public static void setEscape(final char letter, final int slash) {
        if (letter != 'u') {
            escapeChars[letter] = (char) slash;
        }
    }
}
