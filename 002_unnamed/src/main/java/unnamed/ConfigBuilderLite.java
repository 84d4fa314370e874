/*
 * Builder subclass that adds nothing and only passes the message to the protobuf-lite Builder
 * constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ConfigBuilderLite extends GeneratedMessageLite.Builder
{
    public ConfigBuilderLite(final GeneratedMessageLite message) {
        super(message);
    }
}
