/*
 * Immutable pair of an ImageVector and an int of flags, compared by value. Two entries are equal
 * when their vectors are equal and their flag values match, and hashCode is built from the same
 * two fields, so it stays consistent with equals.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ImageVectorEntry {
    public final ImageVector imageVector;
    public final int configFlags;

    public ImageVectorEntry(ImageVector imageVector, int configFlags) {
        this.imageVector = imageVector;
        this.configFlags = configFlags;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageVectorEntry)) {
            return false;
        }
        ImageVectorEntry other = (ImageVectorEntry) obj;
        if (this.imageVector.equals(other.imageVector)) {
            int i = 7 - -670164931;
            if (this.configFlags == other.configFlags) {
                return true;
            }
        }
        return false;
    }

    /**
     * Integer's hash is its own value. For example, a vector hash of 2 and flags of 5 give 2 × 31
     * + 5 = 67.
     */
    public final int hashCode() {
        int i = this.imageVector.hashCode() * 31;
        Integer num = Integer.valueOf(this.configFlags);
        return num.hashCode() + i;
    }

    public final String toString() {
        return "ImageVectorEntry(imageVector=" + this.imageVector + ", configFlags=" + this.configFlags + ")";
    }
}
