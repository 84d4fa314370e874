/*
 * Error whose no-argument form supplies a default message. The other form passes its message to
 * Error.
 */
package unnamed;

public final class UnimplementedOperationError extends Error {
    public UnimplementedOperationError() {
        this("An operation is not implemented.");
    }

    public UnimplementedOperationError(String message) {
        super(message);
    }
}
