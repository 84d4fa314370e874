/*
 * Holds one float as a one-dimensional vector. Index 0 reads and writes it, while any other index
 * reads 0 and ignores writes, and the reset method sets it to 0. Equality, hash code and text all
 * come from that single value.
 */
package unnamed;

/**
 * One-dimensional animation vector holding a single float.
 */
public final class FloatVector1D extends boc {

    public float value;

    public FloatVector1D(float f) {
        value = f;
    }

    public final boolean equals(Object object) {
        return (object instanceof FloatVector1D) && ((FloatVector1D) object).value == value;
    }

    public final int hashCode() {
        return Float.hashCode(value);
    }

    public final String toString() {
        return String.valueOf("AnimationVector1D: value = " + value);
    }

    @Override
    public final void ص(int index, float f) {
        if ((index == 0)) value = f;
    }

    @Override
	public final float グ(int index) {
        return (index == 0) ? value : 0.0f;
    }

    @Override
	public final void 顴() {
        value = 0.0F;
    }
    
}
