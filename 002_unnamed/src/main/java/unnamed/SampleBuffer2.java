/*
 * Twenty-slot float sample and timestamp arrays, with total, write index and size fields.
 */
package unnamed;

public final class SampleBuffer2 {
    public final float[] samples = new float[20];
    public final long[] timestamps = new long[20];
    public float total = 0f;
    public int writeIndex = 0;
    public int size = 0;
}
