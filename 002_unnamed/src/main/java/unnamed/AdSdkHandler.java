package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder beyond a public constructor that takes the owner.
 */
public final class AdSdkHandler extends GeneratedMessageLite.Builder {
    public AdSdkHandler(GeneratedMessageLite owner) {
        super(owner);
    }
}
