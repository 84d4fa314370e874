/*
 * Adds nothing to protobuf's GeneratedMessageLite.Builder beyond passing its default message up.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ReadOnlyWrapper extends GeneratedMessageLite.Builder {
    public ReadOnlyWrapper(GeneratedMessageLite source) {
        super(source);
    }
}
