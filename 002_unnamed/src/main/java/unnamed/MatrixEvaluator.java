/*
 * Builds an animated Matrix between a start and an end matrix. It writes the fraction to target,
 * then combines the nine values of both matrices with FloatOps.interpolate. The same result Matrix
 * and scratch arrays are reused on every call, so each evaluate overwrites the Matrix returned by
 * the previous one.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {
    public final TransformTarget target;
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    public final Matrix result = new Matrix();
    public MatrixEvaluator(TransformTarget transformTarget) {
        target = transformTarget;
    }
    @Override
    public final Object evaluate(float f, Object startMatrix, Object endMatrix) {
        Matrix matrix = (Matrix)startMatrix;
        Matrix matrix2 = (Matrix)endMatrix;

        target.fraction = f;
        matrix.getValues(startValues);
        matrix2.getValues(endValues);
        for (int i = 0; i < 9; i++) {
            endValues[i] = FloatOps.interpolate(endValues[i], startValues[i], f, startValues[i]);
        }

        result.setValues(endValues);
        return result;
    }
}
