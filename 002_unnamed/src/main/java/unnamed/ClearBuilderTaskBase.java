/*
 * Protobuf-lite Builder subclass that only passes its GeneratedMessageLite argument on to the
 * superclass constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ClearBuilderTaskBase extends GeneratedMessageLite.Builder {

    public ClearBuilderTaskBase(GeneratedMessageLite lifecycleOwner) {
        super(lifecycleOwner);
    }
}
