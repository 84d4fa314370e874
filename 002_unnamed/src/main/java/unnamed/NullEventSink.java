/*
 * EventSink that reports API version 0. Its logEvent throws NullPointerException on every call.
 */
package unnamed;

import android.os.Bundle;

public final class NullEventSink extends EventSink {
    @Override
    public final void logEvent(String first, String second, Bundle bundle, long l) {
        throw null;
    }

    @Override
    public final int getApiVersion() {
        return 0;
    }
}
