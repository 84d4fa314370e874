/*
 * Runnable that forwards one isolate console message to the owner's callback. It checks the level,
 * packs level, start and end codes, tag and message into a ParseError, and hands it with the
 * callback's taggedValue to an dramerex.d3 task started through f34.a on the callback's
 * sdkHost.
 */
package unnamed;

import dramerex.f34;
import dramerex.uh3;

import java.util.Objects;

public final class ConsoleLevelLogger implements Runnable {
    public final RemoteCallbackStub owner;
    public final int level;
    public final String tag;
    public final String message;
    public final int startCode;
    public final int endCode;

    public ConsoleLevelLogger(RemoteCallbackStub remoteCallbackStub, int level, String tag, String message, int startCode, int endCode, String str) {
        this.owner = remoteCallbackStub;
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.startCode = startCode;
        this.endCode = endCode;
    }

    @Override
    public final void run() {
        int i2 = this.level;
        // Only a single bit within the low five bits is a valid level
        if ((i2 & 31) != 0 && ((i2 - 1) & i2) == 0) {
            String str = this.tag;
            // A null tag or message throws NullPointerException before anything is built or
            // dispatched.
            Objects.requireNonNull(str);
            String str2 = this.message;
            Objects.requireNonNull(str2);
            Listener2 listener2 = this.owner.callback;
            ParseError parseError = new ParseError(i2, this.startCode, this.endCode, str, str2);
            uh3 sdkHost = (uh3) listener2.sdkHost;
            TaggedValue3 taggedValue3 = (TaggedValue3) listener2.taggedValue;
            f34.a(sdkHost.h, null, new dramerex.d3(sdkHost, parseError, taggedValue3, null, (byte) 11), 3);
            return;
        }
        // Rejected levels reach SwitchDispatcher.throwIllegal with a message that includes the
        // offending value.
        SwitchDispatcher.throwIllegalArgument(StringFormatter.format("invalid console level ", i2, " provided by isolate"));
    }
}
