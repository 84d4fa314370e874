/*
 * A final GeneratedMessageLite.Builder whose constructor only hands the owning message to the base
 * builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SettingsBuilderA extends GeneratedMessageLite.Builder {
    public SettingsBuilderA(GeneratedMessageLite owner) {
        super(owner);
    }
}
