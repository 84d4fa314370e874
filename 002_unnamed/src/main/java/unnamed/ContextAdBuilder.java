/*
 * Protobuf-lite builder whose constructor just binds the given owner message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ContextAdBuilder extends GeneratedMessageLite.Builder {
  public ContextAdBuilder(GeneratedMessageLite owner) {
    super(owner);
  }
}
