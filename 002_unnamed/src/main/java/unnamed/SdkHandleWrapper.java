/*
 * A protobuf lite builder that starts from the given message instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SdkHandleWrapper extends GeneratedMessageLite.Builder {
    public SdkHandleWrapper(GeneratedMessageLite z) {
        super(z);
    }
}
