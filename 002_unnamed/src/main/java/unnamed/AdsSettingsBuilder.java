/*
 * Builder for a GeneratedMessageLite message that hands the message straight to the protobuf base
 * builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdsSettingsBuilder extends GeneratedMessageLite.Builder {
    public AdsSettingsBuilder(GeneratedMessageLite adRequest) {
        super(adRequest);
    }
}
