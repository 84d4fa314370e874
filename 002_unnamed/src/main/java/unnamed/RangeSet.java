/*
 * Read-only set view over a slice of the owner's sorted currentConfig array, bounded by the
 * owner's configChanges offset table. Level -1 spans index 0 up to offsets[0]. Any other level L
 * spans offsets[L] up to offsets[L+1]. contains binary-searches that slice, so the slice must be
 * sorted by the comparator chosen for its level.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

public final class RangeSet extends AbstractSet {
   public final int level;
   public final SortedGroupIndex owner;

   public RangeSet(SortedGroupIndex owner, int level) {
      super();
      this.owner = owner;
      this.level = level;
   }

   @Override
   public final boolean contains(Object element) {
      int start = this.start();
      int end = this.end();
      KeyedComparator comparator;
      if (this.level == -1) {
         comparator = SortedGroupIndex.averageUsage;
      } else {
         comparator = GroupComparators.ENTRY_COMPARATOR;
      }

      // The end index is exclusive. For example, with offsets {0,3,7}, level 1 searches indexes 3
      // to 6 and size returns 4.
      return Arrays.binarySearch(owner.currentConfig, start, end, element, comparator) >= 0;
   }

   @Override
   public final Iterator iterator() {
      return new IndexedIterator(this, (byte)1);
   }

   @Override
   public final int size() {
      return this.end() - this.start();
   }

   /**
    * level + 1 must be a valid index, so level runs from -1 to offsets.length - 2.
    */
   public final int end() {
      int[] offsets = this.owner.configChanges;
      return offsets[this.level + 1];
   }

   public final int start() {
      int start;
      // Level -1 starts at the beginning of the table
      if (this.level == -1) {
         start = 0;
      } else {
         int[] offsets = this.owner.configChanges;
         start = offsets[this.level];
      }

      return start;
   }
}
