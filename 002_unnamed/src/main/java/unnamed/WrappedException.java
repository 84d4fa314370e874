/*
 * Unchecked exception carrying an int code alongside the cause it wraps.
 */
package unnamed;

public final class WrappedException extends RuntimeException {
    public final Throwable cause;
    public final int code;

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    public WrappedException(int code, Throwable cause) {
        super(cause);
        this.code = code;
        this.cause = cause;
    }
}
