/*
 * Checked exception base that requires any supplied detail message to be non-empty, via
 * Preconditions6.checkNotEmpty; the no-argument constructor leaves the message null.
 */
package unnamed;

public abstract class ValidatedException extends Exception {
    public ValidatedException(String message) {
        super(Preconditions6.checkNotEmpty(message, "Detail message must not be empty"));
    }

    public ValidatedException(String message, Throwable cause) {
        super(Preconditions6.checkNotEmpty(message, "Detail message must not be empty"),
                cause);
    }

    public ValidatedException() {
    }
}
