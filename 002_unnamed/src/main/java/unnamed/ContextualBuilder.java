/*
 * Builder for a lite protobuf message that hands its constructor argument straight to
 * GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ContextualBuilder extends GeneratedMessageLite.Builder {
    public ContextualBuilder(GeneratedMessageLite adUnitId) {
        super(adUnitId);
    }
}
