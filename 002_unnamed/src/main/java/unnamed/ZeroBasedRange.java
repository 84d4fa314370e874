/*
 * Models a float range from 0 up to upperBound, with both ends included. It becomes empty when the
 * bound is negative or NaN. equals treats all empty ranges as equal, whatever their bound.
 * hashCode returns -1 for every empty range to keep the two in step. lessOrEqual compares any two
 * Numbers by their float values.
 */
package unnamed;

public final class ZeroBasedRange {
   public final float upperBound;

   public ZeroBasedRange(float upperBound) {
      this.upperBound = upperBound;
   }

   public static boolean lessOrEqual(Comparable first, Comparable second) {
      // Throws ClassCastException if either argument is not a Number.
      float firstValue = ((Number)first).floatValue();
      float secondValue = ((Number)second).floatValue();
      boolean result;
      if (firstValue <= secondValue) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
    public final boolean equals(Object other) {
      boolean isRange = other instanceof ZeroBasedRange;
      boolean result = false;
      if (!isRange) {
         return false;
      } else {
         // A bound of -5 and a bound of NaN are both empty, so those two ranges are equal.
         if (this.isEmpty()) {
            result = ((ZeroBasedRange)other).isEmpty();
         } else if (this.upperBound == ((ZeroBasedRange)other).upperBound) {
            result = true;
         }

         return result;
      }
   }

   @Override
    public final int hashCode() {
      int hash;
      if (this.isEmpty()) {
         hash = -1;
      } else {
         hash = Float.hashCode(this.upperBound);
      }

      return hash;
   }

   @Override
    public final String toString() {
      return "0.0.." + this.upperBound;
   }

   // Empty when the upper bound is negative or NaN
   public final boolean isEmpty() {
      boolean empty;
      // Written as a negated comparison so that NaN, for which every comparison is false, counts
      // as empty. A bound of -0.0 is not empty.
      if (!(0.0F <= this.upperBound)) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }
}
