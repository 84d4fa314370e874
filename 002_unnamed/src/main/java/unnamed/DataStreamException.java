package unnamed;

import java.io.IOException;

/**
 * Extends IOException, so handlers for IOException also catch it.
 */
public class DataStreamException extends IOException {
    public DataStreamException(String s) {
        super(s);
    }

    public DataStreamException(String str, Throwable cause) {
        super(str, cause);
    }
}
