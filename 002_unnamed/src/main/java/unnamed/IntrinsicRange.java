/*
 * Bundles a paragraph's intrinsics with its index range. Equality checks the intrinsics by
 * reference and both indices by value, and hashCode and toString are built with HashCombiner
 * helpers.
 */
package unnamed;

/**
 * Holds a paragraph's intrinsics together with its start and end index.
 */
public final class IntrinsicRange {
    public final dlm intrinsics;

    public final int startIndex;

    public final int endIndex;

    public IntrinsicRange(dlm intrinsics, int startIndex, int endIndex) {
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    /**
     * Identical references are equal at once. Otherwise the other object must be an IntrinsicRange
     * holding the same intrinsics instance and matching start and end indices.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof IntrinsicRange) {
                IntrinsicRange other = (IntrinsicRange) o;
                if (this.intrinsics != other.intrinsics) {
                    return false;
                }
                if (this.startIndex != other.startIndex) {
                    return false;
                }
                if (this.endIndex != other.endIndex) {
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
        // Starts from the intrinsics hash times 31, folds in startIndex through
        // HashCombiner.combine, and adds the endIndex hash. Equal objects share one intrinsics
        // instance, so they hash alike. A null intrinsics throws NullPointerException here.
        int hash = this.intrinsics.hashCode() * 0x1f;
        int combined = HashCombiner.combine(this.startIndex, hash, 0x1f);
        return Integer.hashCode(this.endIndex) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ParagraphIntrinsicInfo(intrinsics=");
        sb.append(this.intrinsics);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        return HashCombiner.finish(this.endIndex, ")", sb);
    }
}
