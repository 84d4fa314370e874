/*
 * Chainable JSON output: each write returns the writer and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface JsonWriter {
    JsonWriter writeBoolean(boolean value) throws IOException;
    JsonWriter writeName(String value) throws IOException;
}
