/*
 * Gives a protobuf lite message a builder by passing it to the base builder constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdCallbackWrapper extends GeneratedMessageLite.Builder {
    public AdCallbackWrapper(GeneratedMessageLite adRequest) {
        super(adRequest);
    }
}
