/*
 * Passes an ad loader owner straight to the GeneratedMessageLite.Builder superclass constructor and adds nothing else.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SdkConfigAdapter extends GeneratedMessageLite.Builder {

    public SdkConfigAdapter(GeneratedMessageLite adLoaderOwner) {
        super(adLoaderOwner);
    }
}
