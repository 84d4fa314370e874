/*
 * Protobuf lite message builder that hands the given message to the library base builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsBuilderWrapper extends GeneratedMessageLite.Builder {
    public AdsBuilderWrapper(GeneratedMessageLite outer) {
        super(outer);
    }
}
