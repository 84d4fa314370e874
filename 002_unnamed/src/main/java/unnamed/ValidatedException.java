/*
 * Checked exception base that requires any supplied detail message to be non-empty, via
 * Preconditions.checkNotEmpty of Play services; the no-argument constructor leaves the message null.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public abstract class ValidatedException extends Exception {
    public ValidatedException(String message) {
        super(Preconditions.checkNotEmpty(message, "Detail message must not be empty"));
    }

    public ValidatedException(String message, Throwable cause) {
        super(Preconditions.checkNotEmpty(message, "Detail message must not be empty"),
                cause);
    }

    public ValidatedException() {
    }
}
