/*
 * Immutable list over the first length slots of a backing array, with one shared empty instance.
 * Reads and copies are bounded by length rather than by the array size, so the array may be longer
 * than the list it represents.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableArrayList extends ImmutableListBase {
   public static final ImmutableArrayList EMPTY = new ImmutableArrayList(0, new Object[0]);
   public final transient Object[] elements;
   public final transient int length;

   public ImmutableArrayList(int szLength, Object[] elems) {
      super((byte)2);
      this.elements = elems;
      this.length = szLength;
   }

   @Override
   public final Object get(int n) {
      // The bound is length, not elements.length, so slots past the logical end are never
      // returned; a null slot inside the range makes get throw.
      Checks.checkElementIndex(n, this.length);
      Object ret = this.elements[n];
      Objects.requireNonNull(ret);
      return ret;
   }

   @Override
   public final int copyInto(Object[] objArr) {
      Object[] objArr2 = this.elements;
      int s = this.length;
      // Copies exactly length elements to the start of objArr, which must hold at least that many,
      // and returns the number written.
      System.arraycopy(objArr2, 0, objArr, 0, s);
      return s;
   }

   @Override
   public final int size() {
      return this.length;
   }

   @Override
   public final int getLength() {
      return this.length;
   }

   @Override
   public final int isPartialView() {
      return 0;
   }

   @Override
   public final Object[] internalArray() {
      // Returns the backing array itself rather than a copy, so writes to it would show through
      // the list.
      return this.elements;
   }
}
