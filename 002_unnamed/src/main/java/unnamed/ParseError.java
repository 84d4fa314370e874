/*
 * Immutable parse error holding a code, a line and column, a message and a token. The token is not
 * included in the text form.
 */
package unnamed;

public final class ParseError {
    public ParseError(int flag, int line, int column, String message, String token) {
        this.code = flag;
        this.message = message;
        this.source = token;
        this.line = line;
        this.column = column;
    }

    public String toString() {
        String prefix;
        // Codes 1, 2, 4, 8 and 16 get an empty prefix and any other code gets "?". For example,
        // code 3 at 2:5 gives "? <expression>:2:5: msg", while code 4 gives " <expression>:2:5:
        // msg" with a leading space.
        switch (this.code) {
            case 1:
            case 2:
            case 4:
            case 8:
            case 16:
                prefix = "";
                break;
            default:
                prefix = "?";
                break;
        }
        return new StringBuilder().append(prefix).append(" <expression>:").append(this.line).append(":").append(this.column).append(": ").append(this.message).toString();
    }

    public final int code;
    public final String message;
    public final String source;
    public final int line;
    public final int column;
}
