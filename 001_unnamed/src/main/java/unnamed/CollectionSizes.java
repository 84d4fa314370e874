/*
 * Gives an Iterable's exact size when it is a Collection, otherwise the caller's fallback, without
 * iterating.
 */
package unnamed;

import java.util.Collection;

public class CollectionSizes {
   public static <T> int sizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
      return iterable instanceof Collection ? ((Collection)iterable).size() : defaultSize;
   }
}
