/*
 * Cronet CallbackException carrying a message and cause; UploadDataRunnable uses it to wrap errors
 * thrown by callbacks.
 */
package unnamed;

import org.chromium.net.CallbackException;

public final class CronetCallbackException extends CallbackException {
    public CronetCallbackException(String message, Throwable cause) {
        super(message, cause);
    }
}
