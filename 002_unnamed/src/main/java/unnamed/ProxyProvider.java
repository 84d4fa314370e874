/*
 * Protobuf GeneratedMessageLite.Builder built from a GeneratedMessageLite default instance, adding nothing of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProxyProvider extends GeneratedMessageLite.Builder {
   public ProxyProvider(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
   }
}
