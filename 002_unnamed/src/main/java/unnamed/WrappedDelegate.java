/*
 * Builder for a GeneratedMessageLite, seeded with the given message, that adds nothing to the
 * library builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class WrappedDelegate extends GeneratedMessageLite.Builder {
    public WrappedDelegate(GeneratedMessageLite messageLite) {
        super(messageLite);
    }

}
