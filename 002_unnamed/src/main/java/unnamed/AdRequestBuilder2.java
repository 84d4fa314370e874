/*
 * Protobuf-lite builder that adds nothing; it only passes its owner message to
 * GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdRequestBuilder2 extends GeneratedMessageLite.Builder {
    public AdRequestBuilder2(GeneratedMessageLite owner) {
        super(owner);
    }
}
