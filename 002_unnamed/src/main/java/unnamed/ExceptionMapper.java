/*
 * Turns a caught network exception into a result object, first recording an event through the
 * fetcher's g field. The kind byte picks which exception type is expected, and each branch casts
 * the input, logs its own event id and returns a result built with coded value 13.
 */
package unnamed;

import dramerex.lz2;

import java.net.SocketException;
import java.net.UnknownHostException;

public final class ExceptionMapper implements MappingFunction {
    /**
     * Only 0 is tested; any other value, such as 1 or 7, takes the SocketException branch.
     */
    public final byte kind;
    public final lz2 fetcher;

    public ExceptionMapper(lz2 fetcher, byte b) {
        this.kind = b;
        this.fetcher = fetcher;
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.kind;
        lz2 fetcher = this.fetcher;
        // The input must match the branch's exception type, or the cast throws ClassCastException
        // before any event is logged.
        switch (b) {
            case 0: {
                UnknownHostException e = (UnknownHostException) obj;
                fetcher.g.b(dramerex.is0.EVENT_ID_ORCAS_FETCHER_PROGRAM_UNKNOWN_HOST_EXCEPTION);
                ResultBuilder builder = dramerex.ot0.z();
                // Both branches set the same coded value, so callers cannot tell the two
                // exceptions apart from the returned result.
                builder.setCodedValue(13);
                return (dramerex.ot0) builder.b();
            }
            default: {
                SocketException e = (SocketException) obj;
                fetcher.g.b(dramerex.is0.EVENT_ID_ORCAS_FETCHER_PROGRAM_SOCKET_EXCEPTION);
                ResultBuilder builder = dramerex.ot0.z();
                builder.setCodedValue(13);
                return (dramerex.ot0) builder.b();
            }
        }
    }
}
