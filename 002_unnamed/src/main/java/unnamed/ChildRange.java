/*
 * Read-only iterable over the children of one group in a backing list. It records the list's
 * modification count at creation, and iteration refuses to start once the list has changed.
 */
package unnamed;

import java.util.Iterator;

public final class ChildRange implements Identifiable, Iterable, ReadOnlyMarker {
   public final BackingList list;
   public final int index;
   public final int expectedModCount;

   public ChildRange(BackingList list, int index, int expectedModCount) {
      this.list = list;
      this.index = index;
      this.expectedModCount = expectedModCount;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof ChildRange) {
         ChildRange range = (ChildRange)other;
         // Equal only for the same list instance, index and captured count.
         if (range.index == this.index && range.expectedModCount == this.expectedModCount && range.list == this.list) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.list.hashCode() * 31 + this.index;
   }

   @Override
   public final Iterator iterator() {
      BackingList list = this.list;
      // A changed count goes to the concurrent-modification helper before any data is read.
      if (list.modCount != this.expectedModCount) {
         SlotTableUtils.throwConcurrentModification();
      }

      int index = this.index;
      // Children start just after the group. For example, index 4 with a stored size of 3 passes
      // start 5 and end 7 to the iterator.
      list.checkIndex(index);
      // each group takes five ints; the fourth holds the group's size
      return new ListIterator2(list, index + 1, list.data[index * 5 + 3] + index);
   }
}
