/*
 * Mutable holder for a path shape: a start point, a closed flag and an ordered list of curves.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {

    public PointF startPoint;
    public boolean closed;

    public final ArrayList curves;

    public ShapeData(PointF startPoint, boolean closed, List curves) {
        this.startPoint = startPoint;
        this.closed = closed;
        // The list is copied, so later changes to the caller's list do not reach this shape.
        this.curves = new ArrayList(curves);
    }

    /**
     * startPoint stays null and closed stays false until a caller sets them.
     */
    public ShapeData() {
        curves = new ArrayList();
    }

    /**
     * Reports only the curve count and the closed flag, not the points.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ShapeData{");
        sb.append("numCurves=");
        sb.append(curves.size());
        sb.append("closed=");
        sb.append(closed);
        sb.append('}');
        return sb.toString();
    }
}
