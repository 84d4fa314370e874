/*
 * Animates a multi-valued custom View attribute along a spline. setup must run before setProperty:
 * it turns keyedCurves, keyed by integer position, into sample times and value rows, builds the
 * spline and allocates the scratch buffer that setProperty fills by interpolation and passes to
 * the first curve to write.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

public final class PointKeyframes extends AttributeSpline {
    public SparseArray keyedCurves;
    public float[] scratch;

    @Override
    public final void setProperty(View view, float v) {
        float[] scratch = this.scratch;
        spline.interpolate(v, scratch);
        CustomAttribute curve = (CustomAttribute) keyedCurves.valueAt(0);
        AttributeWriter.setValues(curve, view, scratch);
    }

    @Override
    public final void setup(int trackIndex) {
        SparseArray temp = keyedCurves;
        int count = temp.size();

        // At least one keyframe is needed; the first one fixes how many values each row has.
        CustomAttribute firstCurve = (CustomAttribute) temp.valueAt(0);
        int dimensions = firstCurve.valueCount();

        double[] times = new double[count];
        float[] values = new float[dimensions];
        scratch = values;

        double[][] splineValues = new double[count][dimensions];

        for (int i = 0; i < count; i++) {
            int keyframeTime = temp.keyAt(i);
            CustomAttribute curve = (CustomAttribute) temp.valueAt(i);
            // Keys scale by 0.01, so a keyframe at 50 lands at time 0.5.
            times[i] = (double) keyframeTime * 0.01;

            // values and scratch are one array, so the copy loop below reads what getValues just
            // wrote.
            curve.getValues(values);
            for (int j = 0; j < scratch.length; j++) {
                splineValues[i][j] = scratch[j];
            }
        }
        spline = SplineFactory.create(trackIndex, times, splineValues);
    }

    @Override
    public final void setPoint(int trackIndex, float value) {
        throw new RuntimeException("call of custom attribute setPoint");
    }
}
