/*
 * Adapts one of two growable buffer types to java.util.List. When kind is 0 the delegate is an
 * ItemBuffer; any other kind means a VectorBuffer. Every method casts the delegate to match and
 * forwards the call. Writes go straight to the delegate, so changes are visible both through this
 * list and through the buffer. Iterators and sub-lists are ListCursor and SubListView objects
 * built over this wrapper and tagged 0 or 1. Indexed reads and writes are first checked by
 * ObjectListChecks or VectorListChecks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class WrappingList implements List, ScopeMarker {
   /**
    * Fixed at construction and never changed. Every cast below depends on it matching the
    * delegate's real type, so a mismatch fails with ClassCastException on first use.
    */
   public final byte kind;
   public final Object delegate;

   public WrappingList(Object delegate, byte kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final void add(int index, Object element) {
      byte type = this.kind;
      Object target = this.delegate;
      // No local bounds check is made here; range handling is left to the buffer's insert.
      switch(type) {
      case 0:
         ((ItemBuffer)target).insert(index, element);
         return;
      default:
         ((VectorBuffer)target).insert(index, element);
      }
   }

   @Override
   public final boolean add(Object element) {
      byte type = this.kind;
      Object target = this.delegate;
      switch(type) {
      case 0:
         ((ItemBuffer)target).append(element);
         return true;
      default:
         ((VectorBuffer)target).append(element);
         return true;
      }
   }

   @Override
   public final boolean addAll(int index, Collection elements) {
      byte type = this.kind;
      Object target = this.delegate;
      switch(type) {
      case 0: {
         ItemBuffer buffer = (ItemBuffer)target;
         // The allowed range includes size itself, which means inserting at the end.
         if(index < 0 || index > buffer.size) {
            ViewUtils.throwIndexOutOfBounds("Index " + index + " must be in 0.." + buffer.size);
            throw null;
         }

         boolean empty = elements.isEmpty();
         // counts inserted elements, then doubles as the result flag
         int offset = 0;
         // An empty collection leaves the buffer untouched, and offset stays 0, so the method
         // returns false.
         if(!empty) {
            int oldSize = buffer.size;
            int newSize = elements.size() + oldSize;
            Object[] content = buffer.content;
            // Storage grows only when capacity is short. Example: size 3 plus 2 incoming elements
            // needs 5 slots, so a 4-slot array is grown.
            if(content.length < newSize) {
               buffer.grow(newSize, content);
            }

            Object[] grown = buffer.content;
            // Moves the tail that starts at index right by the number of incoming elements to open
            // a gap. Example: size 5, index 2 and 3 elements move slots 2..4 to 5..7. The shift is
            // skipped when inserting at the end.
            if(index != buffer.size) {
               ArrayUtils.copyRange(elements.size() + index, index, buffer.size, grown, grown);
            }

            for(Object element : elements) {
               int next = offset + 1;
               // The counter can only go negative after int overflow, which is reported instead of
               // writing to a wrong slot.
               if(offset < 0) {
                  Logger6.throwIndexOverflow();
                  throw null;
               }

               grown[offset + index] = element;
               offset = next;
            }

            // size is raised only after every element is written. offset is then reused as a flag
            // set to 1, so a non-empty insert always reports true.
            int currentSize = buffer.size;
            buffer.size = elements.size() + currentSize;
            offset = 1;
         }

         return offset != 0;
      }
      default:
         // The VectorBuffer path does its own range handling and computes its own result.
         return ((VectorBuffer)target).insertAll(index, elements);
      }
   }

   @Override
   public final boolean addAll(Collection elements) {
      int unused = -24 - -2118;
      byte type = this.kind;
      Object target = this.delegate;
      switch(type) {
      case 0: {
         ItemBuffer buffer = (ItemBuffer)target;
         int oldSize = buffer.size;
         for(Object element : elements) {
            buffer.append(element);
         }

         // Returns true when at least one element was appended; an empty argument leaves size
         // unchanged and returns false.
         return oldSize != buffer.size;
      }
      default: {
         VectorBuffer vector = (VectorBuffer)target;
         // Appends the collection by inserting at the vector's current size.
         return vector.insertAll(vector.size, elements);
      }
      }
   }

   @Override
   public final void clear() {
      byte type = this.kind;
      Object target = this.delegate;
      switch(type) {
      case 0:
         ((ItemBuffer)target).clear();
         return;
      default:
         ((VectorBuffer)target).clear();
      }
   }

   @Override
   public final boolean contains(Object element) {
      byte type = this.kind;
      Object target = this.delegate;
      switch(type) {
      case 0:
         return ((ItemBuffer)target).contains(element);
      default:
         return ((VectorBuffer)target).contains(element);
      }
   }

   @Override
   public final boolean containsAll(Collection elements) {
      byte type = this.kind;
      // found starts true, so an empty argument returns true. Each branch stops at the first
      // element the buffer lacks.
      boolean found = true;
      Object target = this.delegate;
      switch(type) {
      case 0: {
         ItemBuffer buffer = (ItemBuffer)target;
         for(Object element : elements) {
            if(!buffer.contains(element)) {
               found = false;
               break;
            }
         }

         return found;
      }
      default: {
         VectorBuffer vector = (VectorBuffer)target;
         for(Object element : elements) {
            if(!vector.contains(element)) {
               found = false;
               break;
            }
         }

         return found;
      }
      }
   }

   @Override
   public final Object get(int index) {
      byte type = this.kind;
      Object target = this.delegate;
      switch(type) {
      case 0:
         // The index is checked against this list's size before any read. The vector branch reads
         // the backing array directly, and that array can be longer than size after growth, so the
         // check keeps reads inside the live range.
         ObjectListChecks.checkIndex(this, index);
         return ((ItemBuffer)target).elementAt(index);
      default:
         VectorListChecks.checkIndex(this, index);
         return ((VectorBuffer)target).content[index];
      }
   }

   @Override
   public final int indexOf(Object element) {
      byte type = this.kind;
      Object target = this.delegate;
      switch(type) {
      case 0:
         return ((ItemBuffer)target).indexOf(element);
      default:
         return ((VectorBuffer)target).indexOf(element);
      }
   }

   @Override
   public final boolean isEmpty() {
      byte type = this.kind;
      Object target = this.delegate;
      switch(type) {
      case 0:
         return ((ItemBuffer)target).isEmpty();
      default:
         return ((VectorBuffer)target).size == 0;
      }
   }

   @Override
   public final Iterator iterator() {
      // The cursor starts at position 0 and walks this wrapper, so its reads go through the same
      // checked methods as get.
      switch(this.kind) {
      case 0:
         return new ListCursor(this, 0, (byte)0);
      default:
         return new ListCursor(this, 0, (byte)1);
      }
   }

   @Override
   public final int lastIndexOf(Object element) {
      byte type = this.kind;
      int result = -1;
      Object target = this.delegate;
      switch(type) {
      case 0: {
         ItemBuffer buffer = (ItemBuffer)target;
         Object[] content = buffer.content;
         int position = buffer.size - 1;
         // Scans backward from size - 1, so the first hit is the last occurrence. null is matched
         // by identity and other values by equals; -1 is returned when nothing matches.
         if(element == null) {
            for(; -1 < position; --position) {
               if(content[position] == null) {
                  return position;
               }
            }

            return result;
         }

         while(true) {
            if(-1 >= position) {
               return result;
            }

            if(element.equals(content[position])) {
               break;
            }

            --position;
         }

         result = position;
         return result;
      }
      default: {
         VectorBuffer vector = (VectorBuffer)target;
         int position = vector.size - 1;
         Object[] content = vector.content;
         for(; position >= 0; --position) {
            // The vector branch uses one backward loop with null-safe equality in place of the two
            // separate cases.
            if(Intrinsics.areEqual(element, content[position])) {
               result = position;
               break;
            }
         }

         return result;
      }
      }
   }

   @Override
   public final ListIterator listIterator() {
      switch(this.kind) {
      case 0:
         return new ListCursor(this, 0, (byte)0);
      default:
         return new ListCursor(this, 0, (byte)1);
      }
   }

   @Override
   public final ListIterator listIterator(int index) {
      // The start index is passed to the cursor without a check here.
      switch(this.kind) {
      case 0:
         return new ListCursor(this, index, (byte)0);
      default:
         return new ListCursor(this, index, (byte)1);
      }
   }

   @Override
   public final Object remove(int index) {
      byte type = this.kind;
      Object target = this.delegate;
      switch(type) {
      case 0:
         ObjectListChecks.checkIndex(this, index);
         return ((ItemBuffer)target).removeAt(index);
      default:
         VectorListChecks.checkIndex(this, index);
         return ((VectorBuffer)target).removeAt(index);
      }
   }

   @Override
   public final boolean remove(Object element) {
      byte type = this.kind;
      Object target = this.delegate;
      switch(type) {
      case 0:
         return ((ItemBuffer)target).remove(element);
      default:
         return ((VectorBuffer)target).remove(element);
      }
   }

   @Override
   public final boolean removeAll(Collection elements) {
      byte type = this.kind;
      boolean changed = true;
      Object target = this.delegate;
      switch(type) {
      case 0: {
         ItemBuffer buffer = (ItemBuffer)target;
         int oldSize = buffer.size;
         // The buffer's remove is called once per element of the argument. The result is true only
         // if size actually dropped.
         for(Object element : elements) {
            buffer.remove(element);
         }

         return oldSize == buffer.size ? false : changed;
      }
      default: {
         VectorBuffer vector = (VectorBuffer)target;
         // An empty argument returns false without touching the vector.
         if(!elements.isEmpty()) {
            int oldSize = vector.size;
            for(Object element : elements) {
               vector.remove(element);
            }

            if(oldSize != vector.size) {
               return changed;
            }
         }

         return false;
      }
      }
   }

   @Override
   public final boolean retainAll(Collection elements) {
      byte type = this.kind;
      boolean changed = false;
      Object target = this.delegate;
      switch(type) {
      case 0: {
         ItemBuffer buffer = (ItemBuffer)target;
         int oldSize = buffer.size;
         Object[] content = buffer.content;
         // Walks backward so that removeAt, which shifts later elements left, never moves an
         // unvisited element past the loop. Any element not contained in the argument is removed.
         for(int position = oldSize - 1; -1 < position; --position) {
            if(!elements.contains(content[position])) {
               buffer.removeAt(position);
            }
         }

         // True exactly when at least one element was dropped.
         return oldSize != buffer.size ? true : changed;
      }
      default: {
         VectorBuffer vector = (VectorBuffer)target;
         int oldSize = vector.size;
         for(int position = oldSize - 1; -1 < position; --position) {
            if(!elements.contains(vector.content[position])) {
               vector.removeAt(position);
            }
         }

         return oldSize != vector.size ? true : changed;
      }
      }
   }

   @Override
   public final Object set(int index, Object element) {
      int unused = -1039 - 830603264;
      byte type = this.kind;
      Object target = this.delegate;
      switch(type) {
      case 0:
         ObjectListChecks.checkIndex(this, index);
         return ((ItemBuffer)target).set(index, element);
      default: {
         VectorListChecks.checkIndex(this, index);
         // After the check, the vector slot is overwritten in place and the previous value is
         // returned; size does not change.
         Object[] content = ((VectorBuffer)target).content;
         Object previous = content[index];
         content[index] = element;
         return previous;
      }
      }
   }

   @Override
   public final int size() {
      byte type = this.kind;
      Object target = this.delegate;
      switch(type) {
      case 0:
         return ((ItemBuffer)target).size;
      default:
         return ((VectorBuffer)target).size;
      }
   }

   @Override
   public final List subList(int fromIndex, int toIndex) {
      switch(this.kind) {
      case 0:
         ObjectListChecks.checkSubListRange(this, fromIndex, toIndex);
         return new SubListView(this, fromIndex, toIndex, (byte)0);
      default:
         VectorListChecks.checkSubListRange(this, fromIndex, toIndex);
         return new SubListView(this, fromIndex, toIndex, (byte)1);
      }
   }

   @Override
   public final Object[] toArray() {
      int unused = 520 - 8;
      switch(this.kind) {
      case 0:
         // Both kinds share the same generic conversion, which reads through this list.
         return CollectionArrays.toArray(this);
      default:
         return CollectionArrays.toArray(this);
      }
   }

   @Override
   public final Object[] toArray(Object[] array) {
      switch(this.kind) {
      case 0:
         // The caller's array is filled through the same generic helper for either kind.
         return CollectionArrays.fillArray(this, array);
      default:
         return CollectionArrays.fillArray(this, array);
      }
   }
}
