/*
 * Read-only collection meant for unsigned byte values. Every mutating method, including the
 * iterator's remove, throws UnsupportedOperationException with the same message. Reads go through
 * a byte-array iterator that wraps each element as a UByte, and toString formats the storage as
 * "UByteArray(storage=...)".
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyUByteCollection implements Collection, KMappedMarker {
   @Override
   public final boolean add(Object element) {
      // Any write attempt fails the same way and leaves the collection unchanged.
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean addAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final void clear() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean contains(Object element) {
      // Only UByte elements can match; an element of any other type returns false at once.
      if (element instanceof UByte) {
         throw null;
      }
      return false;
   }

   @Override
   public final boolean containsAll(Collection elements) {
      Iterable iterable = (Iterable) elements;
      // An empty argument collection returns true without reading any element.
      if (!((Collection) iterable).isEmpty()) {
         Iterator iterator = iterable.iterator();
         if (iterator.hasNext()) {
            if (iterator.next() instanceof UByte) {
               throw null;
            }
            return false;
         }
      }
      return true;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof ReadOnlyUByteCollection && CompareUtils.safeEquals(null, null);
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode((byte[])null);
   }

   @Override
   public final boolean isEmpty() {
      throw null;
   }

   @Override
   public final Iterator<UByte> iterator() {
      return new ReadOnlyUByteCollection.ByteIterator(null);
   }

   @Override
   public final boolean remove(Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean removeAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean retainAll(Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final int size() {
      throw null;
   }

   @Override
   public final Object[] toArray() {
      // Array conversion is delegated to CollectionToArray, which works from this collection's own
      // methods.
      return CollectionToArray.toArray(this);
   }

   @Override
   public final Object[] toArray(Object[] array) {
      return CollectionToArray.toArray(this, array);
   }

   @Override
   public final String toString() {
      return "UByteArray(storage=" + Arrays.toString((byte[])null) + ")";
   }

   /**
    * Walks a byte array from front to back, wrapping each byte in a UByte; index is the next
    * position to read.
    */
   public static final class ByteIterator implements Iterator, KMappedMarker {
      public int index;
      public final byte[] array;

      public ByteIterator(byte[] array) {
         this.array = array;
      }

      @Override
      public final boolean hasNext() {
         // With a 3-byte array, hasNext is true while index is 0, 1 or 2 and false once index
         // reaches 3.
         return this.index < this.array.length;
      }

      @Override
      public final Object next() {
         int current = this.index;
         byte[] bytes = this.array;
         // Past the end it throws NoSuchElementException carrying the index, such as "3" for a
         // 3-byte array, before reading the array.
         if (current >= bytes.length) {
            throw new NoSuchElementException(String.valueOf(this.index));
         }
         this.index = current + 1;
         // The byte is kept as it is; read as an unsigned value, byte -1 stands for 255.
         byte b = bytes[current];
         return new UByte(b);
      }

      @Override
      public final void remove() {
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
