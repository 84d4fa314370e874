/*
 * Holds a shape path: a start vertex, a closed flag and a list of curve segments. The full
 * constructor copies the given list into a new ArrayList, so later changes to the caller's list do
 * not reach this object. The segment objects themselves are shared. The no-argument constructor
 * leaves vertex null, closed false and the list empty.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public PointF vertex;
    public boolean closed;
    public final ArrayList<CurveSegment> curves;

    public ShapeData(final PointF vertex, final boolean closed, final List<CurveSegment> curves) {
        super();

        this.vertex = vertex;
        this.closed = closed;
        this.curves = new ArrayList<>(curves);
    }

    @Override
    public final String toString() {
        return "ShapeData{" +
                "numCurves=" + curves.size() +
                "closed=" + closed +
                '}';
    }

    public ShapeData() {
        super();

        this.curves = new ArrayList<>();
    }
}
