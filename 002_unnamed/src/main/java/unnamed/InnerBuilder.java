/*
 * Protobuf lite builder that passes its starting message straight to GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class InnerBuilder extends GeneratedMessageLite.Builder {
  public InnerBuilder(GeneratedMessageLite parent) {
    super(parent);
  }
}
