/*
 * Lite protobuf builder that passes its message instance to the library's builder base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ConfigAdapter extends GeneratedMessageLite.Builder {
    public ConfigAdapter(GeneratedMessageLite overlay) {
        super(overlay);
    }

}
