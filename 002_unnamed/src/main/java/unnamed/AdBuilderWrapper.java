/*
 * Concrete protobuf lite builder that binds to the given message instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdBuilderWrapper extends GeneratedMessageLite.Builder {
  public AdBuilderWrapper(GeneratedMessageLite owner) {
    super(owner);
  }
}
