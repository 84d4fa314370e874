/*
 * Concrete subclass of GeneratedMessageLite.Builder that passes its owner to the superclass constructor and adds no
 * behavior.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsAdapterWrapper extends GeneratedMessageLite.Builder {

    public AdsAdapterWrapper(GeneratedMessageLite owner) {
        super(owner);
    }
}
