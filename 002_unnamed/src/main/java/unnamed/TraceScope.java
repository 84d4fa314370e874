/*
 * Opens a platform trace section, cutting any name over 127 characters to its first 124 plus three
 * dots.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceScope implements AutoCloseable {

    public static void beginTrace(String section) {
        if (section.length() > 127) {
            section = section.substring(0, 124).concat("...");
        }
        Trace.beginSection(section);
    }
}
