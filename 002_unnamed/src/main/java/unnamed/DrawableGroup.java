/*
 * Composite drawable that draws every child in list order, later children over earlier ones.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class DrawableGroup extends ShaderDrawable {

    public final ArrayList list;
    public final Matrix matrix;

    @Override
    public final void draw(Matrix matrix, IndicatorPainter indicatorPainter, int i, Canvas canvas) {
        ArrayList arrayList = this.list;
        // The group's own matrix replaces the caller's for every child; the painter, int and
        // canvas are forwarded unchanged.
        Matrix matrix2 = this.matrix;
        int i2 = 0;
        int size = arrayList.size();
        while (i2 < size) {
            int i3 = i2 + 1;
            ((ShaderDrawable) arrayList.get(i2)).draw(matrix2, indicatorPainter, i, canvas);
            i2 = i3;
        }
    }

    public DrawableGroup(ArrayList arrayList, Matrix matrix) {
        this.list = arrayList;
        this.matrix = matrix;
    }
}
