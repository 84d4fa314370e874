/*
 * Protobuf lite builder that passes the given message to the library builder as its owner.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdSdkBuilderHelper extends GeneratedMessageLite.Builder {

   public AdSdkBuilderHelper(GeneratedMessageLite owner) {
      super(owner);
   }
}
