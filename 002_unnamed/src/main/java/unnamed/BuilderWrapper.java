/*
 * Protobuf lite builder that only passes its owning message to the superclass constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class BuilderWrapper extends GeneratedMessageLite.Builder {
    public BuilderWrapper(GeneratedMessageLite owner) {
        super(owner);
    }
}
