/*
 * A keyframe animation that blends two ShapeData values at a given progress and returns the result
 * as a Path. One ShapeData and one Path are reused across calls, so each call overwrites the Path
 * returned by the one before. The blended shape is built first, then traced into the path, with
 * straight segments where the control points allow.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public final class ShapeMorphAnimator extends BaseKeyframeAnimation {
   public final Path path;
   public final ShapeData shape;

   public ShapeMorphAnimator(List keyframes) {
      super(keyframes);
      this.shape = new ShapeData();
      this.path = new Path();
   }

   @Override
   public final Object getValue(Keyframe keyframe, float keyframeProgress) {
      ShapeData start = (ShapeData)keyframe.startValue;
      ShapeData end = (ShapeData)keyframe.endValue;
      ShapeData shape = this.shape;
      List shapeCurves = shape.curves;
      // The reused shape gets its start point the first time it is needed and keeps it for later
      // calls.
      if (shape.initialPoint == null) {
         shape.initialPoint = new PointF();
      }

      // The result is closed if either end shape is closed.
      shape.closed = start.closed || end.closed;
      if (start.curves.size() != end.curves.size()) {
         ErrorLogger.logOnce("Curves must have the same number of control points. Shape 1: " + start.curves.size() + "\tShape 2: " + end.curves.size());
      }

      // When the counts differ, only the shared prefix is blended. For example, 5 curves against 3
      // gives 3 curves.
      int pointCount = Math.min(start.curves.size(), end.curves.size());
      // The reused curve list is grown by appending new segments, or trimmed from the end, until
      // it matches the blended count.
      if (shapeCurves.size() < pointCount) {
         for(int i = shapeCurves.size(); i < pointCount; ++i) {
            shapeCurves.add(new CurveSegment());
         }
      } else if (shapeCurves.size() > pointCount) {
         for(int i = shapeCurves.size() - 1; i >= pointCount; --i) {
            shapeCurves.remove(shapeCurves.size() - 1);
         }
      }

      PointF startPoint = start.initialPoint;
      PointF endPoint = end.initialPoint;
      float x = MathUtils2.lerp(startPoint.x, endPoint.x, keyframeProgress);
      float y = MathUtils2.lerp(startPoint.y, endPoint.y, keyframeProgress);
      if (shape.initialPoint == null) {
         shape.initialPoint = new PointF();
      }

      shape.initialPoint.set(x, y);

      // Each stored segment's inTangent, vertex and outTangent points are blended separately
      // between the two keyframe shapes at the same progress.
      for(int i = shapeCurves.size() - 1; i >= 0; --i) {
         PointF startInTangent = ((CurveSegment)start.curves.get(i)).inTangent;
         PointF startVertex = ((CurveSegment)start.curves.get(i)).vertex;
         PointF startOutTangent = ((CurveSegment)start.curves.get(i)).outTangent;
         PointF inTangent = ((CurveSegment)end.curves.get(i)).inTangent;
         PointF vertex = ((CurveSegment)end.curves.get(i)).vertex;
         PointF outTangent = ((CurveSegment)end.curves.get(i)).outTangent;
         ((CurveSegment)shapeCurves.get(i)).inTangent.set(MathUtils2.lerp(startInTangent.x, inTangent.x, keyframeProgress), MathUtils2.lerp(startInTangent.y, inTangent.y, keyframeProgress));
         ((CurveSegment)shapeCurves.get(i)).vertex.set(MathUtils2.lerp(startVertex.x, vertex.x, keyframeProgress), MathUtils2.lerp(startVertex.y, vertex.y, keyframeProgress));
         ((CurveSegment)shapeCurves.get(i)).outTangent.set(MathUtils2.lerp(startOutTangent.x, outTangent.x, keyframeProgress), MathUtils2.lerp(startOutTangent.y, outTangent.y, keyframeProgress));
      }

      Path path = this.path;
      path.reset();
      PointF initialPoint = shape.initialPoint;
      path.moveTo(initialPoint.x, initialPoint.y);
      // MathUtils2.temp is a shared static point used here as a cursor for the last point drawn.
      PointF currentPoint = MathUtils2.temp;
      currentPoint.set(initialPoint.x, initialPoint.y);

      for(int i = 0; i < shapeCurves.size(); ++i) {
         CurveSegment curve = (CurveSegment)shapeCurves.get(i);
         PointF inTangent = curve.inTangent;
         PointF vertex = curve.vertex;
         PointF outTangent = curve.outTangent;
         // A segment whose inTangent equals the cursor and whose vertex equals its outTangent is
         // drawn as a line to outTangent. Any other segment is a cubic with inTangent and vertex
         // as control points and outTangent as its end.
         if (inTangent.equals(currentPoint) && vertex.equals(outTangent)) {
            path.lineTo(outTangent.x, outTangent.y);
         } else {
            path.cubicTo(inTangent.x, inTangent.y, vertex.x, vertex.y, outTangent.x, outTangent.y);
         }

         // The cursor moves to each segment's end point, ready for the straight-line test on the
         // next segment.
         currentPoint.set(outTangent.x, outTangent.y);
      }

      if (shape.closed) {
         path.close();
      }

      return path;
   }
}
