/*
 * Runtime exception that carries a byte code. Code 16, which forRange and forPosition always use,
 * makes fillInStackTrace return without recording a stack.
 */
package unnamed;

public class LightweightCodedException extends RuntimeException {

    public final byte code;

    // The code is assigned before the super call so that fillInStackTrace can read it.
    public LightweightCodedException(final byte code) {
        this.code = code;
        super();
    }

    public LightweightCodedException(final int reason) {
        // This form always uses code 14 and builds its message from the reason via
        // StringConcat.prefixed.
        this.code = 14;
        super(StringConcat.prefixed(reason, "r: "));
    }

    public LightweightCodedException(final String message, final byte code) {
        this.code = code;
        super(message);
    }

    public LightweightCodedException(final String message, final Throwable cause, final byte code) {
        this.code = code;
        super(message, cause);
    }

    public LightweightCodedException(final Throwable cause, final byte code) {
        this.code = code;
        super(cause);
    }

    public static LightweightCodedException forRange(final int start, final int end, final String message, final String input) {
        return new LightweightCodedException(describeRange(start, end, message, input), (byte) 16);
    }

    public static LightweightCodedException forPosition(final String message, final int position, final String input) {
        // Marks exactly one character, the one at position.
        final String text = describeRange(position, position + 1, message, input);
        return new LightweightCodedException(text, (byte) 16);
    }

    // Builds "message: ...before[range]after..." with the marked part of the input in brackets.
    public static String describeRange(final int start, int end, final String message, final String input) {
        // A negative end marks everything from start to the end of the input.
        if (end < 0) {
            end = input.length();
        }
        final StringBuilder builder = new StringBuilder(message);
        builder.append(": ");
        // Example: start 10, end 12, message "bad" and input "abcdefghijklmnopqrstuvwxyz" give
        // "bad: ...fghij[kl]mnopq..."; when a side has more than eight characters, it is cut to
        // the five nearest the brackets.
        if (start > 8) {
            builder.append("...");
            builder.append(input, start - 5, start);
        } else {
            builder.append(input, 0, start);
        }
        builder.append('[');
        builder.append(input.substring(start, end));
        builder.append(']');
        // With eight or fewer characters left after end, the whole tail is appended without an
        // ellipsis.
        if (input.length() - end > 8) {
            builder.append(input, end, end + 5);
            builder.append("...");
        } else {
            builder.append(input, end, input.length());
        }
        return builder.toString();
    }

    // Code 16 skips capturing the stack trace.
    @Override
    public final Throwable fillInStackTrace() {
        switch (code) {
            case 16:
                synchronized (this) {}
                return this;
            default:
                return super.fillInStackTrace();
        }
    }
}
