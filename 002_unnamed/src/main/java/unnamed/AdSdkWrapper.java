/*
 * A protobuf-lite builder that passes its parent message straight to the base Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdSdkWrapper extends GeneratedMessageLite.Builder {
    public AdSdkWrapper(GeneratedMessageLite parent) {
        super(parent);
    }
}
