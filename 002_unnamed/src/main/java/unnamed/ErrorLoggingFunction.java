/*
 * Maps a Throwable to a fallback value after reporting it through the logger, with eventType
 * choosing one of three report codes and fallback results.
 */
package unnamed;

import dramerex.b34;
import dramerex.is0;
import dramerex.sz2;

public final class ErrorLoggingFunction implements Transformer3 {
    public final byte eventType;
    public final b34 logger;

    public ErrorLoggingFunction(b34 logger, byte value) {
        this.eventType = value;
        this.logger = logger;
    }

    @Override
    public final Object apply(Object object) {
        b34 target = this.logger;
        Throwable th;
        is0 eventId;
        // eventType 0 reports code 20307 and returns sz2.x(), 1 reports 20309, and any other value
        // (for example 5) reports 20308; the last two both return an empty byte array, and every
        // call passes -1 and a null final argument.
        switch (this.eventType) {
            case 0:
                // The argument must be a Throwable, or the cast throws ClassCastException.
                th = (Throwable) object;
                eventId = is0.EVENT_ID_UNSPECIFIED;
                target.a.a(20307, (long) -1, th, null);
                return sz2.x();
            case 1:
                th = (Throwable) object;
                eventId = is0.EVENT_ID_UNSPECIFIED;
                target.a.a(20309, (long) -1, th, null);
                return new byte[0];
            default:
                th = (Throwable) object;
                eventId = is0.EVENT_ID_UNSPECIFIED;
                target.a.a(20308, (long) -1, th, null);
                return new byte[0];
        }
    }
}
