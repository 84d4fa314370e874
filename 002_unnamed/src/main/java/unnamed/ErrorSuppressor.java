/*
 * Handles errors through the base sink and never retries: shouldRetry always returns false.
 */
package unnamed;

public final class ErrorSuppressor extends ErrorHandlerBase {
    public ErrorSuppressor(ErrorSink sink) {
        super(sink);
    }

    @Override
    public final boolean shouldRetry(Throwable th) {
        return false;
    }
}
