package unnamed;

import android.os.Trace;

public abstract class TraceSection implements AutoCloseable {

    /**
     * Begins a trace section. Names longer than 127 characters are cut to 124
     * characters followed by "...".
     */
    public static void beginSection(String sectionName) {
        if (sectionName.length() > 127) {
            String obj = sectionName.substring(0, 124);
            sectionName = obj.concat("...");
        }

        Trace.beginSection(sectionName);
    }
}
