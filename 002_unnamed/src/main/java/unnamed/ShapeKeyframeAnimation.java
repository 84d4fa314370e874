/*
 * Keyframe animation for a bezier shape. 鷙 blends the start and end shapes of a keyframe at a
 * progress value into tempShape, then rebuilds morphPath from it. Both objects are reused on every
 * call, so a caller holding the returned Path sees it change on the next call.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeKeyframeAnimation extends cul {
    /**
     * Reused output shape. Each call resizes its curve list to match the keyframe.
     */
    public final dbo tempShape;
    public final Path morphPath;

    public ShapeKeyframeAnimation(List keyframes) {
        super(keyframes);
        tempShape = new dbo();
        morphPath = new Path();
    }

    @Override
    public final Object 鷙(bsf keyframe, float value) {
        dbo startVal = (dbo) keyframe.齴;
        dbo endVal = (dbo) keyframe.鷒;
        dbo tempShape = this.tempShape;
        ArrayList curves = tempShape.鰤;
        if (tempShape.齴 == null) {
            tempShape.齴 = new PointF();
        }
        boolean closed = startVal.鷒;
        ArrayList startCurves = startVal.鰤;
        // The blend is closed if either end shape is closed.
        tempShape.鷒 = closed || endVal.鷒;
        if (startCurves.size() != endVal.鰤.size()) {
            hkx.齴("Curves must have the same number of control points. Shape 1: " + startCurves.size() + "\tShape 2: " + endVal.鰤.size());
        }
        // Only the first min of the two counts is blended; for example, shapes with 5 and 3 curves
        // give 3.
        int min = Math.min(startCurves.size(), endVal.鰤.size());
        // Curves are added or removed at the end until tempShape holds exactly min entries;
        // existing fok objects are kept for reuse.
        if (curves.size() < min) {
            for (int size = curves.size(); size < min; size++) {
                curves.add(new fok());
            }
        } else if (curves.size() > min) {
            for (int size2 = curves.size() - 1; size2 >= min; size2--) {
                curves.remove(curves.size() - 1);
            }
        }
        PointF startPoint = startVal.齴;
        PointF endPoint = endVal.齴;
        // The start point comes from passing each coordinate of the two start points, with value,
        // through yl.鸐.
        float x = yl.鸐(startPoint.x, endPoint.x, value);
        float y = yl.鸐(startPoint.y, endPoint.y, value);
        PointF initialPoint = tempShape.齴;
        if (initialPoint == null) {
            initialPoint = new PointF();
            tempShape.齴 = initialPoint;
        }
        initialPoint.set(x, y);
        // Each curve's two control points and its vertex are blended from the same index in both
        // shapes. Indexes do not depend on each other, so walking down from the end gives the same
        // result.
        for (int index = curves.size() - 1; index >= 0; index--) {
            fok startCurve = (fok) startCurves.get(index);
            fok endCurve = (fok) endVal.鰤.get(index);
            PointF startControl1 = startCurve.鰤;
            PointF startControl2 = startCurve.齴;
            PointF startVertex = startCurve.鷒;
            PointF endControl1 = endCurve.鰤;
            PointF endControl2 = endCurve.齴;
            PointF endVertex = endCurve.鷒;
            fok firstTarget = (fok) curves.get(index);
            float control1X = yl.鸐(startControl1.x, endControl1.x, value);
            float control1Y = yl.鸐(startControl1.y, endControl1.y, value);
            firstTarget.鰤.set(control1X, control1Y);
            fok secondTarget = (fok) curves.get(index);
            float control2X = yl.鸐(startControl2.x, endControl2.x, value);
            float control2Y = yl.鸐(startControl2.y, endControl2.y, value);
            secondTarget.齴.set(control2X, control2Y);
            fok vertexTarget = (fok) curves.get(index);
            float vertexX = yl.鸐(startVertex.x, endVertex.x, value);
            float vertexY = yl.鸐(startVertex.y, endVertex.y, value);
            vertexTarget.鷒.set(vertexX, vertexY);
        }
        Path path = morphPath;
        // reset drops the previous frame's segments before the new outline is traced.
        path.reset();
        PointF origin = tempShape.齴;
        path.moveTo(origin.x, origin.y);
        // yl.鰤 is a static PointF reached through the class, so tracking the last point here
        // writes to state outside this object.
        PointF lastPoint = yl.鰤;
        lastPoint.set(origin.x, origin.y);
        for (int i2 = 0; i2 < curves.size(); i2++) {
            fok curve = (fok) curves.get(i2);
            PointF control1 = curve.鰤;
            PointF control2 = curve.齴;
            PointF vertex = curve.鷒;
            // Segments whose control points sit on their end points are drawn as lines
            if (control1.equals(lastPoint) && control2.equals(vertex)) {
                path.lineTo(vertex.x, vertex.y);
            } else {
                path.cubicTo(control1.x, control1.y, control2.x, control2.y, vertex.x, vertex.y);
            }
            // The vertex becomes the point that the next segment's first control point is compared
            // against.
            lastPoint.set(vertex.x, vertex.y);
        }
        // A closed shape gets a final segment back to its start point.
        if (tempShape.鷒) {
            path.close();
        }
        return path;
    }
}
