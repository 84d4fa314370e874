/*
 * Pairs a source object with a timestamp and a ready flag. The default form uses a fresh Object
 * and a Long.MIN_VALUE timestamp, and the other form wraps a stream that must not be null.
 */
package unnamed;

import java.io.InputStream;

public final class StreamSource {
    public final Object source;
    public long timestamp;
    public boolean ready;

    public StreamSource() {
        this.source = new Object();
        this.timestamp = Long.MIN_VALUE;
    }

    public StreamSource(InputStream inputStream, boolean z, long j) {
        if (inputStream == null) {
            SwitchDispatcher.throwIllegalArgument("Stream may not be null.");
            throw null;
        }
        this.source = inputStream;
        this.ready = z;
        this.timestamp = j;
    }
}
