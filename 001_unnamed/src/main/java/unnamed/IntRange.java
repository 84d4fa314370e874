/*
 * Inclusive int range first..last that counts as empty whenever first > last; EMPTY is 1..0.
 * Equality compares only first and last, so any two empty ranges are equal, e.g. 5..2 equals 1..0,
 * and step never matters. hashCode returns -1 for every empty range to stay consistent with that.
 * toString prints "3..7" without the step.
 */
package unnamed;

public final class IntRange extends IntProgressionBase {
   public static final IntRange EMPTY;

   static {
      EMPTY = new IntRange(1, 0, 1);
   }

   public IntRange(int first, int last, int step) {
      super(first, last, step);
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof IntRange)) {
         return false;
      } else {
         if (!this.isEmpty() || !((IntRange) other).isEmpty()) {
            IntProgressionBase range = (IntRange) other;
            if (this.first != range.first || this.last != range.last) {
               return false;
            }
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      int hash;
      if (this.isEmpty()) {
         hash = -1;
      } else {
         hash = this.first * 31 + this.last;
      }

      return hash;
   }

   @Override
   public final boolean isEmpty() {
      boolean empty;
      if (this.first > this.last) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.first);
      builder.append("..");
      builder.append(this.last);
      return builder.toString();
   }
}
