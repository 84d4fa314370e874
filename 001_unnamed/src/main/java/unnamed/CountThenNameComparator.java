/*
 * Sorts StoredPurchase entries by their stats count and then by name.
 */
package unnamed;

import java.util.Comparator;

public final class CountThenNameComparator implements Comparator {
   // Higher counts first, ties ordered by name.
   @Override
   public final int compare(Object first, Object second) {
      StoredPurchase left = (StoredPurchase)first;
      StoredPurchase right = (StoredPurchase)second;
      // The long difference is only tested for its sign and never cast to int; for counts 5 and 3
      // the first entry sorts ahead.
      long difference = left.stats.getCount() - right.stats.getCount();
      if (difference > 0L) {
         return -1;
      } else if (difference < 0L) {
         return 1;
      } else {
         return left.getName().compareTo(right.getName());
      }
   }
}
