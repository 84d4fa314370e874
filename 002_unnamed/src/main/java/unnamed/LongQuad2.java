/*
 * Immutable value of four longs. It equals another LongQuad2 only when all four fields match
 * through LongComparable.areEqual, checked in declaration order and stopping at the first
 * difference.
 */
package unnamed;

public final class LongQuad2
{
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    
    public LongQuad2(final long first, final long second, final long third, final long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o != null && o instanceof LongQuad2) {
                final LongQuad2 other = (LongQuad2)o;
                final long otherFirst = other.first;
                if (LongComparable.isEqual(this.first, otherFirst) && LongComparable.isEqual(this.second, other.second) && LongComparable.isEqual(this.third, other.third) && LongComparable.isEqual(this.fourth, other.fourth)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Starts from first's hash times 31, passes the running value through HashCombiner.combine
        // with second and then third at multiplier 31, and adds fourth's hash last.
        final int combined = HashCombiner.combine(HashCombiner.combine(Long.hashCode(this.first) * 31, this.second, 31), this.third, 31);
        return Long.hashCode(this.fourth) + combined;
    }
}
