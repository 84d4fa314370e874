package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behaviour; the request is passed straight to GeneratedMessageLite.Builder.
 */
public final class AdsRequestWrapper extends GeneratedMessageLite.Builder {
    public AdsRequestWrapper(GeneratedMessageLite request) {
        super(request);
    }
}
