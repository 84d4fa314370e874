/*
 * A protobuf-lite builder that starts from the given default message and adds nothing of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class MessageBuilder extends GeneratedMessageLite.Builder {
    public MessageBuilder(GeneratedMessageLite defaultMessage) {
        super(defaultMessage);
    }
}
