/*
 * Builder for a lite protobuf message; the message instance passed in is handed straight to the
 * library builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsRequestBuilder extends GeneratedMessageLite.Builder {

    public AdsRequestBuilder(GeneratedMessageLite owner) {
        super(owner);
    }
}
