/*
 * Concrete GeneratedMessageLite.Builder subclass that only passes its owner upward.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SdkBuilderAdapter extends GeneratedMessageLite.Builder {
    public SdkBuilderAdapter(GeneratedMessageLite owner) {
        super(owner);
    }
}
