/*
 * A protobuf-lite builder that starts from the message passed to it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class WrappedMessage extends GeneratedMessageLite.Builder {

  public WrappedMessage(GeneratedMessageLite message) {
    super(message);
  }
}
