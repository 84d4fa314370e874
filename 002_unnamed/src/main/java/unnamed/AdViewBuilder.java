/*
 * Builder for a protobuf lite message, created around the given message instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdViewBuilder extends GeneratedMessageLite.Builder {
    public AdViewBuilder(GeneratedMessageLite owner) {
        super(owner);
    }
}
