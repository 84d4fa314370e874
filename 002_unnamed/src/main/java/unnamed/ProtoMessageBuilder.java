/*
 * Protobuf-lite Builder that only passes the given message to the library constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageBuilder extends GeneratedMessageLite.Builder {
    public ProtoMessageBuilder(GeneratedMessageLite abstractProtoMessageV2) {
        super(abstractProtoMessageV2);
    }
}
