/*
 * Protobuf lite builder for the given message that adds nothing to the base Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class SdkStubAdapter extends GeneratedMessageLite.Builder {

   public SdkStubAdapter(GeneratedMessageLite owner) {
      super(owner);
   }
}
