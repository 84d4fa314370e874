/*
 * Pairs a float array with an int array, storing the given references without copying.
 */
package unnamed;

public final class FloatIntArrays {
    public final float[] values;
    public final int[] indices;

    public FloatIntArrays(float[] values, int[] indices) {
        this.values = values;
        this.indices = indices;
    }
}
