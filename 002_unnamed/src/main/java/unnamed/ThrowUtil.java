/*
 * Builds error messages and raises them. The typed helpers throw their exceptions through rethrow,
 * so callers need no throws clause.
 */
package unnamed;

/**
 * Helpers that throw exceptions.
 */
public final class ThrowUtil {

    public static void throwInvalidReadResult(int byteCount, Object stream) {
        // For example, a count of -2 from stream s gives "s#read(byte[]) returned invalid result:
        // -2" followed by a second line.
        String message = stream + "#read(byte[]) returned invalid result: " +
                byteCount + "\nThe InputStream implementation is buggy.";
        throw new IllegalStateException(message);
    }

    public static void throwAbort() {
        try {
            throw (Throwable) new InvalidWireTypeException();
        } catch (Throwable th) {
            // rethrow never returns; writing throw in front lets this method end without a return
            // path.
            throw rethrow(th);
        }
    }

    public static void throwFailure(String message) {
        try {
            throw (Throwable) new StreamIOException(message);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void throwLengthTooLarge(int length) {
        StringBuilder message = new StringBuilder("Length too large: ");
        message.append(length).append(length);
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwStatus(String message) {
        try {
            throw (Throwable) new StatusException(message);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void throwNullSubfield(int index, Object contents) {
        // contents must be non-null, because a null value throws NullPointerException here before
        // the IllegalStateException is built.
        String message = contents.toString();
        throw new IllegalStateException("Source subfield " + index + " is present but null: " + message);
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast does nothing and the original throwable propagates
        // even when it is a checked exception.
        throw (T) thrown;
    }
}
