/*
 * Passes an ad loader owner straight to the GeneratedMessageLite.Builder superclass constructor and adds nothing else.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SdkRequestAdapter extends GeneratedMessageLite.Builder {

    public SdkRequestAdapter(GeneratedMessageLite adLoaderOwner) {
        super(adLoaderOwner);
    }
}
