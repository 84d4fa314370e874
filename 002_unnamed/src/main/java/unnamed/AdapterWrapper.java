/*
 * Gives a protobuf lite builder a public constructor that wraps the given message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdapterWrapper extends GeneratedMessageLite.Builder {
    public AdapterWrapper(GeneratedMessageLite delegate) {
        super(delegate);
    }
}
