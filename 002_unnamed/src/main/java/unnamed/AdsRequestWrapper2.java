/*
 * Protobuf-lite builder that only forwards its parent message to GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsRequestWrapper2 extends GeneratedMessageLite.Builder {
    public AdsRequestWrapper2(GeneratedMessageLite parent) {
        super(parent);
    }
}
