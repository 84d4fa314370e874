/*
 * Subclass of GeneratedMessageLite.Builder adding nothing beyond passing the owner to its constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SimpleWrapper extends GeneratedMessageLite.Builder {
    public SimpleWrapper(GeneratedMessageLite owner) {
        super(owner);
    }
}
