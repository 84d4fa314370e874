/*
 * TreeSet ordered by the supplied comparator rather than by natural ordering.
 */
package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

public final class SortedItemSet extends TreeSet {
   public SortedItemSet(Comparator comparator) {
      super(comparator);
   }
}
