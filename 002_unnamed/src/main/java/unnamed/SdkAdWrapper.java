/*
 * Concrete subclass of GeneratedMessageLite.Builder that only hands its owner to the superclass.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SdkAdWrapper extends GeneratedMessageLite.Builder {

    public SdkAdWrapper(GeneratedMessageLite owner) {
        super(owner);
    }
}
