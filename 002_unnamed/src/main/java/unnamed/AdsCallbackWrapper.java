/*
 * Protobuf-lite builder constructed around the given message instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsCallbackWrapper extends GeneratedMessageLite.Builder {

    public AdsCallbackWrapper(GeneratedMessageLite delegate) {
        super(delegate);
    }
}
