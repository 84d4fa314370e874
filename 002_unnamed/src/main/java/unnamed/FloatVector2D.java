/*
 * Mutable two-component float vector that fulfils the Chunk contract by exposing its fields
 * through an index, so generic code can read, write, zero and create fresh zero copies without
 * knowing the size.
 */
package unnamed;

public final class FloatVector2D extends Chunk {
    public FloatVector2D(float f3, float f4) {
        vectorX=f3;
        vectorY=f4;
    }

    public float vectorX;
    public float vectorY;

    @Override
    public final boolean equals(Object toCheck) {
        if (toCheck instanceof FloatVector2D) {
            FloatVector2D other = (FloatVector2D) toCheck;
            return ((other.vectorX == this.vectorX) && (other.vectorY == this.vectorY));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (((Float.hashCode(vectorX) * 31) + Float.hashCode(vectorY)));
    }

    @Override
    public final String toString() {
        return ("AnimationVector2D: v1 = " + vectorX + ", v2 = " + vectorY);
    }

    @Override
    public final void setComponent(int index, float value) {
        switch (index) {
            case 0 :
                vectorX = value;
                break;
            case 1 :
                vectorY = value;
                break;
        }
    }

    @Override
    public final float getComponent(int index) {
        // Out-of-range indices fall through to 0.0f instead of throwing.
        switch (index) {
            case 0 :
                return vectorX;
            case 1 :
                return vectorY;
        }
        return 0.0f;
    }

    @Override
    public final int getSize() {
        return 2;
    }

    @Override
    public final Chunk newZeroVector() {
        return new FloatVector2D(0.0f, 0.0f);
    }

    @Override
    public final void reset() {
        vectorX = 0.0f;
        vectorY = 0.0f;
    }
}
