/*
 * Immutable key built from six longs, compared field by field and hashed from all six, so equal
 * keys get equal hashes.
 */
package unnamed;

public final class SixLongKey {
   public final long first;
   public final long second;
   public final long third;
   public final long fourth;
   public final long fifth;
   public final long sixth;

   public SixLongKey(long first, long second, long third, long fourth, long fifth, long sixth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other instanceof SixLongKey) {
         SixLongKey key = (SixLongKey) other;
         // Compares the fields in declaration order and stops at the first mismatch.
         return Equality.areEqual(this.first, key.first)
                 && Equality.areEqual(this.second, key.second)
                 && Equality.areEqual(this.third, key.third)
                 && Equality.areEqual(this.fourth, key.fourth)
                 && Equality.areEqual(this.fifth, key.fifth)
                 && Equality.areEqual(this.sixth, key.sixth);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Folds the fields in order. It starts from first's hash times 31, combines second through
      // fifth one at a time through HashUtils.combine with 31, and adds sixth's hash last.
      int hash = HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(Long.hashCode(this.first) * 31, this.second, 31), this.third, 31), this.fourth, 31), this.fifth, 31);
      return Long.hashCode(this.sixth) + hash;
   }
}
