/*
 * Adds no behavior; its constructor only forwards parent to the superclass.
 */
package unnamed;

import dramerex.z11$a;

public final class AdapterDelegate extends z11$a {
   public AdapterDelegate(dramerex.z11 parent) {
      super(parent);
   }
}
