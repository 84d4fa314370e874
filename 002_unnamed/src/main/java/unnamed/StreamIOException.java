/*
 * IOException with a public truncated flag, which stays false until a caller sets it.
 */
package unnamed;

import java.io.IOException;

public class StreamIOException extends IOException {

    public boolean truncated;

    public StreamIOException(String message, Throwable t) {
        super(message, t);
    }

    public StreamIOException(String str) {
        super(str);
    }
}
