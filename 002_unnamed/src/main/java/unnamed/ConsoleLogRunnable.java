/*
 * Delivers one console message, captured at construction, when run. A level that passes the check
 * is packed with the tag, message, line and column into a ConsoleMessage. That message is handed
 * to f34.a inside a d3 built from the host callback's pair. Any other level only logs a warning
 * through Logger3.
 */
package unnamed;

import dramerex.d3;
import dramerex.f34;
import dramerex.uh3;

import java.util.Objects;

public final class ConsoleLogRunnable implements Runnable {

    public final RemoteCallbackStub host;
    public final int level;
    public final String tag;
    public final String message;
    public final int lineNumber;
    public final int columnNumber;

    public ConsoleLogRunnable(
            RemoteCallbackStub client,
            int level,
            String tag,
            String message,
            int lineNumber,
            int columnNumber,
            String msgCpy) {
        this.host = client;
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.lineNumber = lineNumber;
        this.columnNumber = columnNumber;
    }

    @Override
    public final void run() {
        // The check below parses as (lvl - 1) & lvl, which is zero only for a power of two: 4
        // passes (3 & 4 = 0), 6 fails (5 & 6 = 4), 32 fails the mask (32 & 31 = 0), and 0 fails
        // the mask.
        int lvl = level;
        // The level must be exactly one of the five low bits
        if ((lvl & 31) != 0 && !((lvl - 1 & lvl) != 0)) {
            String tagValue = tag;
            // A null tag or message throws NullPointerException here, before anything is queued.
            Objects.requireNonNull(tagValue);
            String messageValue = message;
            Objects.requireNonNull(messageValue);
            // The pair's first element must be a uh3 and its second an ExecutionScope, or the
            // casts below throw ClassCastException.
            ContextPair pair = host.callback;
            ConsoleMessage consoleMessage = new ConsoleMessage(lvl, lineNumber, columnNumber, tagValue, messageValue);
            uh3 service = (uh3) pair.first;
            ExecutionScope scope = (ExecutionScope) pair.second;
            f34.a(
                    service.h,
                    null,
                    new d3(service, consoleMessage, scope, null, (byte) 11),
                    3);
        } else {
            Logger3.log(MessageFormatter.format("invalid console level ", lvl, " provided by isolate"));
        }
    }
}
