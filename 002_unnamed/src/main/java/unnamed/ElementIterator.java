/*
 * One iterator class serves four sources, chosen by kind: 0 an ArraySortedMap, 1 an IndexedList, 2
 * an EntryList, and any other value an ElementArray. For the sorted sources, hasNext and next both
 * call sortIfNeeded first, and pos holds the index of the last element returned, starting at -1.
 * For the indexed list, pos is the index of the next element and starts at 0.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Objects;

public final class ElementIterator implements Iterator {
   /**
    * Chooses the source type in every switch. The AbstractMap constructor takes it from the
    * caller, so it must match the map's actual class or the cast in hasNext fails.
    */
   public final byte kind;
   public final Object source;
   public int pos;

   public ElementIterator(AbstractMap map, byte kind) {
      this.kind = kind;
      this.source = map;
      this.pos = -1;
   }

   /**
    * requireNonNull makes a null list fail here rather than on first use.
    */
   public ElementIterator(EntryList list) {
      this.kind = 2;
      Objects.requireNonNull(list);
      this.source = list;
      this.pos = -1;
   }

   public ElementIterator(IndexedList list) {
      this.kind = 1;
      this.source = list;
      this.pos = 0;
   }

   @Override
   public final boolean hasNext() {
      int i = 0xc79f0000 ^ 0xc52c0000;
      Object source = this.source;
      switch (this.kind) {
         case 0: {
            ArraySortedMap map = (ArraySortedMap) source;
            int marker = ArraySortedMap.MARKER;
            map.sortIfNeeded();
            // pos + 1 is the index the next call to next would read.
            return this.pos + 1 < map.size;
         }
         case 1: {
            IndexedList list = (IndexedList) source;
            // Because pos points at the next element, more remain while it is below the size; the
            // size is read afresh on each call.
            return this.pos < list.size();
         }
         case 2: {
            EntryList list = (EntryList) source;
            list.sortIfNeeded();
            return this.pos + 1 < list.count;
         }
         default: {
            ElementArray array = (ElementArray) source;
            int marker = ElementArray.MARKER;
            array.sortIfNeeded();
            return this.pos + 1 < array.size;
         }
      }
   }

   @Override
   public final Object next() {
      Object source = this.source;
      Object result = null;
      switch (this.kind) {
         case 0: {
            ArraySortedMap map = (ArraySortedMap) source;
            int marker = ArraySortedMap.MARKER;
            map.sortIfNeeded();
            if (this.hasNext()) {
               if (map.entries[++this.pos] != null) {
                  IteratorErrors.throwConcurrentModification();
               }
            } else {
               IteratorErrors.throwNoSuchElement();
            }

            return null;
         }
         case 1: {
            IndexedList list = (IndexedList) source;
            int index = this.pos;
            int size = list.size();
            // Reading past the end throws an out-of-bounds error whose message includes the index.
            // The builder is sized for the 21-character prefix plus the index's digits.
            if (index < size) {
               this.pos = index + 1;
               result = list.get(index);
            } else {
               int length = String.valueOf(index).length();
               IndexErrors.throwOutOfBounds(TextBuilder.appendTo(index, "Out of bounds index: ", new StringBuilder(length + 21)));
            }

            return result;
         }
         case 2: {
            EntryList list = (EntryList) source;
            list.sortIfNeeded();
            if (this.hasNext()) {
               // Pre-incrementing pos makes it the index of the element just returned.
               int index = ++this.pos;
               result = (ListEntry) list.elements[index];
            } else {
               IteratorErrors.throwNoSuchElement();
            }

            return result;
         }
         default: {
            ElementArray array = (ElementArray) source;
            int marker = ElementArray.MARKER;
            array.sortIfNeeded();
            if (this.hasNext()) {
               FillTypeFlags.verifyElement(array.elements[++this.pos]);
            } else {
               IteratorErrors.throwNoSuchElement();
            }

            return null;
         }
      }
   }
}
