/*
 * Protobuf lite builder that only passes the given message instance to
 * GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class PrimaryBuilderAdapter extends GeneratedMessageLite.Builder {

    public PrimaryBuilderAdapter(final GeneratedMessageLite adRequest) {
        super(adRequest);
    }
}
