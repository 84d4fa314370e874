/*
 * Walks an ImmutableList3 in both directions with a cursor, index, that sits between elements.
 * Reads go through itemAt to the list, and add and set always throw.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator3 extends AbstractIteratorBase implements ListIterator {
   public final int size;
   public int index;
   public final ImmutableList3 list;

   public ReadOnlyListIterator3(ImmutableList3 list, int index) {
      super((byte) 4);
      // The size is taken once here, so hasNext compares against this snapshot, not the list's
      // live size, and a start index equal to the size puts the cursor past the end.
      int listSize = list.size();
      StringUtils3.checkPositionIndex(index, listSize);
      this.size = listSize;
      this.index = index;
      this.list = list;
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }

   @Override
   public final boolean hasPrevious() {
      return this.index > 0;
   }

   @Override
   public final int nextIndex() {
      return this.index;
   }

   @Override
   public final int previousIndex() {
      return this.index - 1;
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         // Returns the element at the cursor and then advances. In a 3-element list, next from
         // index 0 gives item 0 and leaves index 1, and previous then gives item 0 again.
         return this.itemAt(this.index++);
      } else {
         Errors.unreachable();
         return null;
      }
   }

   @Override
   public final Object previous() {
      if (this.hasPrevious()) {
         return this.itemAt(--this.index);
      } else {
         Errors.unreachable();
         return null;
      }
   }

   public final Object itemAt(int position) {
      return this.list.get(position);
   }

   @Override
   public final void add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void set(Object element) {
      throw new UnsupportedOperationException();
   }
}
