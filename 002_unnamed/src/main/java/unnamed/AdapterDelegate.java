/*
 * Adds no behavior; its constructor only forwards parent to the superclass.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AdapterDelegate extends GeneratedMessageLite.Builder {
   public AdapterDelegate(GeneratedMessageLite parent) {
      super(parent);
   }
}
