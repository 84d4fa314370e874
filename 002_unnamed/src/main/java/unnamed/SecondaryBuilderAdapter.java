/*
 * Protobuf lite builder that only passes the given message instance to
 * GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SecondaryBuilderAdapter extends GeneratedMessageLite.Builder {

    public SecondaryBuilderAdapter(final GeneratedMessageLite adRequest) {
        super(adRequest);
    }
}
