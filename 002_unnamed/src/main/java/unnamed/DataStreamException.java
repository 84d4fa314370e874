/*
 * IOException subtype that adds only a message constructor and a message-with-cause constructor.
 */
package unnamed;

import java.io.IOException;

public class DataStreamException extends IOException {
    public DataStreamException(String message) {
        super(message);
    }

    public DataStreamException(String message, Throwable cause) {
        super(message, cause);
    }
}
