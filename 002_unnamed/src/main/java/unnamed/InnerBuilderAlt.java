/*
 * Protobuf lite builder that hands the given message to GeneratedMessageLite.Builder unchanged.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class InnerBuilderAlt extends GeneratedMessageLite.Builder {
  public InnerBuilderAlt(GeneratedMessageLite parent) {
    super(parent);
  }
}
