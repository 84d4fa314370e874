/*
 * An immutable value of four longs. Equality compares each field with LongComparable.isEqual, and
 * the hash is built from all four fields.
 */
package unnamed;

public final class LongQuad {
    public final long first;
    public final long fourth;
    public final long second;
    public final long third;

    public LongQuad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        int i = 610795520 - -1933331136;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object other) {
        // The same object is equal at once. A null or a different type gives false.
        if (this != other) {
            if (other != null && (other instanceof LongQuad)) {
                LongQuad longQuad = (LongQuad) other;
                if (LongComparable.isEqual(this.first, longQuad.first) && LongComparable.isEqual(this.second, longQuad.second) && LongComparable.isEqual(this.third, longQuad.third) && LongComparable.isEqual(this.fourth, longQuad.fourth)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int combine;
        int combine2;
        // The hash folds the fields in order: first's hash times 31, then second and third through
        // HashCombiner.combine with multiplier 31, and finally fourth's hash is added. Swapping
        // fields therefore changes the result.
        combine = HashCombiner.combine(Long.hashCode(this.first) * 31, this.second, 31);
        combine2 = HashCombiner.combine(combine, this.third, 31);
        return Long.hashCode(this.fourth) + combine2;
    }
}
