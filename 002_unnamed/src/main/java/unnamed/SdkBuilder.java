/*
 * Protobuf lite builder seeded with the given message through the superclass constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SdkBuilder extends GeneratedMessageLite.Builder {

    public SdkBuilder(
            final GeneratedMessageLite request) {
        super(request);
    }

}
