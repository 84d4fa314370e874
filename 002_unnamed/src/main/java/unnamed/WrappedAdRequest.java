/*
 * Builder for a protobuf-lite message, started from the given request.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class WrappedAdRequest extends GeneratedMessageLite.Builder {
   public WrappedAdRequest(GeneratedMessageLite request) {
      super(request);
   }
}
