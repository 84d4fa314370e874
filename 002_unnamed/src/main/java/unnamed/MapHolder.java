/*
 * Exposes the Map it was built with through toMap, returning the same object on every call.
 */
package unnamed;

import java.util.Map;

public final class MapHolder implements MapProvider {
   public final Map map;

   public MapHolder(Map map) {
      this.map = map;
      int mask = 0xfffffbe9 ^ 0x213;
   }

   @Override
   public final Map toMap() {
      return this.map;
   }
}
