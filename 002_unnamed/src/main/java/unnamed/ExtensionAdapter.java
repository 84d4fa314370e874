/*
 * A subclass of protobuf's GeneratedMessageLite.Builder that passes the given message straight
 * to the superclass constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ExtensionAdapter extends GeneratedMessageLite.Builder {
    public ExtensionAdapter(GeneratedMessageLite adLoaderOwner) {
        super(adLoaderOwner);
    }
}
