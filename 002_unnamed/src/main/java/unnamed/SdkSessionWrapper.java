/*
 * Protobuf lite builder subclass that only passes its owning message to the base builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SdkSessionWrapper extends GeneratedMessageLite.Builder {

    public SdkSessionWrapper(GeneratedMessageLite owner) {
        super(owner);
    }
}
