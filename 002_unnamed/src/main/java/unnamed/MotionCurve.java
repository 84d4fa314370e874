/*
 * Collects integer time / float value points and builds a CompatUtils interpolator from them.
 * Points added with addPoint go into parallel arrays that grow on demand. buildCurve sorts the
 * arrays together by time, merges repeated times, and scales times by 0.01. evaluate must only be
 * used after a successful buildCurve.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.Arrays;

public abstract class MotionCurve {
    public String tag;
    /**
     * Stays null until buildCurve runs with at least one point.
     */
    public CompatUtils curve;
    /**
     * Number of valid entries in times and values; the slots past it are unused capacity.
     */
    public int count = 0;
    public int[] times = new int[10];
    public float[] values = new float[10];

    /**
     * Appends each point in its current order; a tag of "x" with one point (5, 1.25) gives "x[5 ,
     * 1.25] ".
     */
    public final String toString() {
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        String str = this.tag;
        for (int i = 0; i < this.count; i++) {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append("[");
            sb.append(this.times[i]);
            sb.append(" , ");
            sb.append(decimalFormat.format((double) this.values[i]));
            sb.append("] ");
            str = sb.toString();
        }
        return str;
    }

    public final float evaluate(float f) {
        return (float) this.curve.evaluate((double) f);
    }

    public void setProperty(View view, float f) {
    }

    /**
     * The int is passed unchanged to CompatUtils.createInterpolator. With count 0 nothing is
     * sorted and curve keeps its previous value.
     */
    public void buildCurve(int i) {
        int i2 = this.count;
        if (i2 != 0) {
            // Sort times and values together by time (iterative quicksort on an explicit stack)
            int[] iArr = this.times;
            float[] fArr = this.values;
            // Stack of (high, low) index pairs for pending ranges, starting with the whole range
            // 0..count-1.
            int[] iArr2 = new int[(iArr.length + 10)];
            iArr2[0] = i2 - 1;
            iArr2[1] = 0;
            int i3 = 2;
            while (i3 > 0) {
                int i4 = iArr2[i3 - 1];
                int i5 = iArr2[i3 - 2];
                if (i4 < i5) {
                    // Lomuto partition on the range: the last time is the pivot, and each time
                    // less than or equal to it is moved to the front, with its value swapped
                    // alongside.
                    int i6 = iArr[i5];
                    int i7 = i4;
                    for (int i8 = i4; i8 < i5; i8++) {
                        int i9 = iArr[i8];
                        if (i9 <= i6) {
                            int i10 = iArr[i7];
                            iArr[i7] = i9;
                            iArr[i8] = i10;
                            float f = fArr[i7];
                            fArr[i7] = fArr[i8];
                            fArr[i8] = f;
                            i7++;
                        }
                    }
                    // The pivot goes into its final slot, then the two sides (low..pivot-1 and
                    // pivot+1..high) are pushed as new ranges; ranges with fewer than two elements
                    // are popped without work.
                    int i11 = iArr[i7];
                    iArr[i7] = iArr[i5];
                    iArr[i5] = i11;
                    float f2 = fArr[i7];
                    fArr[i7] = fArr[i5];
                    fArr[i5] = f2;
                    iArr2[i3 - 2] = i7 - 1;
                    iArr2[i3 - 1] = i4;
                    iArr2[i3] = i5;
                    iArr2[i3 + 1] = i7 + 1;
                    i3 += 2;
                } else {
                    i3 -= 2;
                }
            }
            // Counts distinct times in the sorted array; sorted times [0, 50, 50, 100] give 3.
            int i12 = 1;
            for (int i13 = 1; i13 < i2; i13++) {
                int[] iArr3 = this.times;
                if (iArr3[i13 - 1] != iArr3[i13]) {
                    i12++;
                }
            }
            int i14 = i12;
            double[] dArr = new double[i14];
            double[][] dArr2 = (double[][]) Array.newInstance(double.class, new int[]{i14, 1});
            int i15 = 0;
            for (int i16 = 0; i16 < i2; i16++) {
                int[] iArr4 = this.times;
                // Only the first point at each time after sorting is kept; the sort does not
                // preserve insertion order, so which duplicate's value wins is not defined.
                if (i16 <= 0 || iArr4[i16] != iArr4[i16 - 1]) {
                    // Times are scaled by 0.01, so 50 becomes 0.5 and 100 becomes 1.0.
                    dArr[i15] = ((double) iArr4[i16]) * 0.01d;
                    dArr2[i15][0] = (double) this.values[i16];
                    i15++;
                }
            }
            this.curve = CompatUtils.createInterpolator(i, dArr, dArr2);
        }
    }

    public void addPoint(int i, float f) {
        int[] iArr = this.times;
        // Both arrays double together when full, so the 11th point grows capacity from 10 to 20
        // and times and values stay the same length.
        if (iArr.length < this.count + 1) {
            this.times = Arrays.copyOf(iArr, iArr.length << 1);
            float[] fArr = this.values;
            this.values = Arrays.copyOf(fArr, fArr.length << 1);
        }
        int[] iArr2 = this.times;
        int i2 = this.count;
        iArr2[i2] = i;
        this.values[i2] = f;
        this.count = i2 + 1;
    }
}
