/*
 * Iterates two iterators in sequence and wraps each element in a NameKey. Integers from the first
 * iterator become their decimal string, and Strings from the second are used as they are.
 */
package unnamed;

import java.util.Iterator;

public final class ConcatStringIterator implements Iterator {

   public final Iterator first;
   public final Iterator second;

   public ConcatStringIterator(KeySource source, Iterator first, Iterator second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean hasNext() {
      return this.first.hasNext() || this.second.hasNext();
   }

   @Override
   public final Object next() {

      Iterator first = this.first;

      if (first.hasNext()) {
         // Elements of the first iterator must be Integers, or the cast throws ClassCastException;
         // for example, 42 becomes the key "42".
         String firstString = ((Integer) first.next()).toString();
         return new NameKey(firstString);
      } else {

         Iterator second = this.second;

         if (second.hasNext()) {
            String secondString = (String) second.next();
            return new NameKey(secondString);
         } else {
            // Both iterators are exhausted here; the null return is reached only if this call
            // returns.
            Errors.throwNoSuchElement();
            return null;
         }
      }
   }
}
