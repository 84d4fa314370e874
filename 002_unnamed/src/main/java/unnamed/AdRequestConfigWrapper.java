/*
 * Builder that hands the given message straight to the GeneratedMessageLite.Builder constructor
 * and adds nothing of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdRequestConfigWrapper extends GeneratedMessageLite.Builder {

    public AdRequestConfigWrapper(GeneratedMessageLite adLoaderOwner) {
        super(adLoaderOwner);
    }
}
