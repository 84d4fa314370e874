/*
 * Protobuf-lite builder that hands its owning message to GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsSdkWrapper extends GeneratedMessageLite.Builder {

    public AdsSdkWrapper(GeneratedMessageLite owner) {
        super(owner);
    }

}
