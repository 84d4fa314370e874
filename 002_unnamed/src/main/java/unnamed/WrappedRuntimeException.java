/*
 * Unchecked exception offering three constructors: message only, cause only, or message with
 * cause.
 */
package unnamed;

public class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String str) {
        super(str);
    }

    public WrappedRuntimeException(Throwable th) {
        super(th);
    }

    public WrappedRuntimeException(String str, Throwable th) {
        super(str, th);
    }
}
