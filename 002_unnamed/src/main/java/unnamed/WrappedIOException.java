/*
 * IOException subclass that passes its message and cause unchanged to IOException.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIOException extends IOException {
    public WrappedIOException(String message, Throwable cause) { super(message, cause); }
}
