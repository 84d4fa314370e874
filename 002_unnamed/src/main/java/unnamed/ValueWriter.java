/*
 * Writer of string and boolean values, each call returning a writer for chaining.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {
    public abstract ValueWriter writeString(String str) throws IOException;

    public abstract ValueWriter writeBoolean(boolean value) throws IOException;
}
