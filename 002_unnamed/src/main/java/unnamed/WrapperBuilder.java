/*
 * Protobuf-lite builder that only passes its owning message to the library Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class WrapperBuilder extends GeneratedMessageLite.Builder {
    public WrapperBuilder(GeneratedMessageLite owner) {
        super(owner);
    }
}
