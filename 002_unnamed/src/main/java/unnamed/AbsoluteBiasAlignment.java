/*
 * Positions one packed size against another by a horizontal bias, with the vertical offset always
 * zero to match the fixed vertical bias of -1 that toString reports; equality and hashing use only
 * horizontalBias.
 */
package unnamed;

public final class AbsoluteBiasAlignment implements LongCombiner {
    public final float horizontalBias;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbsoluteBiasAlignment)) {
            return false;
        }
        AbsoluteBiasAlignment absoluteBiasAlignment = (AbsoluteBiasAlignment) other;
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, which keeps
        // equals consistent with hashCode.
        return Float.compare(this.horizontalBias, absoluteBiasAlignment.horizontalBias) == 0;
    }

    public final int hashCode() {
        return (-1082130432) + (31 * Float.hashCode(this.horizontalBias));
    }

    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
    }

    public AbsoluteBiasAlignment(float horizontalBias) {
        this.horizontalBias = horizontalBias;
    }

    @Override // unnamed.LongCombiner
    public final long combine(long outerPacked, long innerPacked, AppStorage animationSpec) {
        // Free space per axis: high 32 bits hold the width, low 32 bits the height.
        long packInts = (long) ((int) (innerPacked >> 32) - (int) (outerPacked >> 32)) << 32
                | (int) (innerPacked & 0xffffffffL) - (int) (outerPacked & 0xffffffffL) & 0xffffffffL;
        // x = round((bias + 1) * freeWidth / 2). With a free width of 100, bias -1 gives 0, bias 0
        // gives 50 and bias 1 gives 100; y is multiplied by zero, so it is always 0.
        return (long) Math.round((this.horizontalBias + 1.0f) * ((int) (packInts >> 32) / 2.0f)) << 32
                | Math.round(0.0f * ((int) (packInts & 0xffffffffL) / 2.0f)) & 0xffffffffL;
    }
}
