/*
 * Immutable value type of six longs with field-by-field equality and a hash built from all six
 * fields.
 */
package unnamed;

public final class SixLongTuple {

   public final long first;
   public final long second;
   public final long third;
   public final long fourth;
   public final long fifth;
   public final long sixth;


   public SixLongTuple(long first, long second, long third, long fourth, long fifth, long sixth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
   }


   @Override
   public final boolean equals(Object other) {
      // The same reference is equal at once; null or another type is not; otherwise all six fields
      // must match.
      if(this != other) {
         if(other != null && other instanceof SixLongTuple) {
            SixLongTuple tuple = (SixLongTuple)other;
            long otherFirst = tuple.first;
            // Each field pair is compared with LongComparable.isEqual, and the first mismatch
            // returns false.
            if(!LongComparable.isEqual(this.first, otherFirst) || !LongComparable.isEqual(this.second, tuple.second) || !LongComparable.isEqual(this.third, tuple.third) || !LongComparable.isEqual(this.fourth, tuple.fourth) || !LongComparable.isEqual(this.fifth, tuple.fifth) || !LongComparable.isEqual(this.sixth, tuple.sixth)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }


   @Override
   public final int hashCode() {
      int firstHash = Long.hashCode(this.first);
      // Starts from 31 times the first field's hash, then applies HashCombiner.combine with 31 to
      // the second through fifth fields in order; the sixth field's Long hash is added last,
      // outside that chain.
      int hash = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(31 * firstHash, this.second, 31), this.third, 31), this.fourth, 31), this.fifth, 31);
      return Long.hashCode(this.sixth) + hash;
   }
}
