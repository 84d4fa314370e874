/*
 * Protobuf lite builder that only hands its message to the superclass.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class WrappedPayload extends GeneratedMessageLite.Builder {
  public WrappedPayload(GeneratedMessageLite value) {
    super(value);
  }
}
