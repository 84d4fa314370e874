/*
 * Protobuf-lite builder that hands the given message instance unchanged to its superclass
 * constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdWrapperBuilder extends GeneratedMessageLite.Builder {

  public AdWrapperBuilder(GeneratedMessageLite c) {
    super(c);
  }
}
