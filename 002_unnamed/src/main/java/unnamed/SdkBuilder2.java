/*
 * Builder for a protobuf GeneratedMessageLite, starting from the given message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SdkBuilder2 extends GeneratedMessageLite.Builder {
    public SdkBuilder2(GeneratedMessageLite source) {
        super(source);
    }
}
