/*
 * Holds one path command as a letter plus its float parameters, and turns an SVG-style elliptical
 * arc into cubic Bezier curves on an android.graphics.Path. arcToCubics maps both end points into
 * a space where the ellipse is a unit circle, finds the circle's center there, and maps that
 * center back. It then walks the sweep in equal angle steps and appends one cubic per step.
 */
package unnamed;

import android.graphics.Path;

public final class PathSegment {
   public char type;
   public final float[] params;

   public PathSegment(char type, float[] params) {
      this.type = type;
      this.params = params;
   }

   public PathSegment(PathSegment another) {
      // The copy constructor copies the parameter array, so editing the copy's params leaves the
      // source segment unchanged.
      this(another.type, java.util.Arrays.copyOf(another.params, another.params.length));
   }

   // Approximates an elliptical arc with cubic Bezier segments appended to the path.
   public static void arcToCubics(Path path, float startX, float startY, float endX, float endY, float rx,
      float ry, float rotation, boolean largeArcFlag, boolean sweepFlag) {
      double theta = Math.toRadians(rotation);
      double cosTheta = Math.cos(theta);
      double sinTheta = Math.sin(theta);
      double x0 = startX;
      double y0 = startY;
      double a = rx;
      // The end points are rotated by minus the rotation, which is given in degrees, and divided
      // by rx and ry, which turns the ellipse into a unit circle.
      double x0p = (y0 * sinTheta + x0 * cosTheta) / a;
      double b = ry;
      double y0p = (y0 * cosTheta + -startX * sinTheta) / b;
      double y1 = endY;
      double x1p = (y1 * sinTheta + endX * cosTheta) / a;
      double y1p = (y1 * cosTheta + -endX * sinTheta) / b;
      double dx = x0p - x1p;
      double dy = y0p - y1p;
      double xm = (x0p + x1p) / 2.0;
      double ym = (y0p + y1p) / 2.0;
      double dsq = dy * dy + dx * dx;
      // If the end points coincide, the distance is zero and nothing is appended to the path.
      if (dsq != 0.0) {
         double disc = 1.0 / dsq - 0.25;
         if (disc < 0.0) {
            // radii too small for the end points: scale them up and retry
            float adjust = (float) (Math.sqrt(dsq) / 1.99999);
            arcToCubics(path, startX, startY, endX, endY, rx * adjust, adjust * ry, rotation, largeArcFlag, sweepFlag);
            return;
         }
         double s = Math.sqrt(disc);
         double sdx = dx * s;
         double sdy = s * dy;
         double cx;
         double cy;
         // On the unit circle the center lies sqrt(1 - d²/4) from the chord midpoint, along the
         // chord's perpendicular. When the two flags are equal, it takes the side of (-dy, dx).
         if (largeArcFlag == sweepFlag) {
            cx = xm - sdy;
            cy = ym + sdx;
         } else {
            cx = xm + sdy;
            cy = ym - sdx;
         }
         double eta1 = Math.atan2(y0p - cy, x0p - cx);
         double sweep = Math.atan2(y1p - cy, x1p - cx) - eta1;
         // When the sign of the raw angle difference disagrees with sweepFlag, it is shifted by a
         // full turn. For example, -π/2 with sweepFlag true becomes 3π/2.
         if (sweepFlag != (sweep >= 0.0)) {
            if (sweep > 0.0) {
               sweep -= 6.283185307179586;
            } else {
               sweep += 6.283185307179586;
            }
         }
         double scaledCx = cx * a;
         double scaledCy = cy * b;
         double centerX = scaledCx * cosTheta - scaledCy * sinTheta;
         double centerY = scaledCy * cosTheta + scaledCx * sinTheta;
         // Each cubic spans at most π/4. A sweep of 3π/2 gives 6 segments, and a sweep slightly
         // over π/2 gives 3.
         int segments = (int) Math.ceil(Math.abs(sweep * 4.0 / 3.141592653589793));
         double cosRot = Math.cos(theta);
         double sinRot = Math.sin(theta);
         double cosEta1 = Math.cos(eta1);
         double sinEta1 = Math.sin(eta1);
         double negA = -a;
         double negACos = negA * cosRot;
         double bSin = b * sinRot;
         // ep1x/ep1y is the ellipse's tangent vector at eta1 in path coordinates and sets the
         // direction of the first control point.
         double ep1x = negACos * sinEta1 - bSin * cosEta1;
         double negASin = negA * sinRot;
         double bCos = b * cosRot;
         double step = sweep / segments;
         double ep1y = cosEta1 * bCos + sinEta1 * negASin;
         int i = 0;
         while (i < segments) {
            double eta2 = eta1 + step;
            double sinEta2 = Math.sin(eta2);
            double cosEta2 = Math.cos(eta2);
            double e2x = a * cosRot * cosEta2 + centerX - bSin * sinEta2;
            double e2y = bCos * sinEta2 + (a * sinRot * cosEta2 + centerY);
            double ep2x = negACos * sinEta2 - bSin * cosEta2;
            double ep2y = cosEta2 * bCos + sinEta2 * negASin;
            double delta = eta2 - eta1;
            double tanHalf = Math.tan(delta / 2.0);
            double sinDelta = Math.sin(delta);
            // For delta = π/4, alpha ≈ 0.265, so each control point sits 0.265 tangent lengths
            // from its end of the curve.
            double alpha = (Math.sqrt(tanHalf * 3.0 * tanHalf + 4.0) - 1.0) * sinDelta / 3.0;
            path.rLineTo(0.0F, 0.0F);
            // The curve starts at the path's current point, so the caller must leave the path at
            // (startX, startY).
            path.cubicTo((float) (ep1x * alpha + x0), (float) (ep1y * alpha + y0), (float) (e2x - alpha * ep2x),
               (float) (e2y - alpha * ep2y), (float) e2x, (float) e2y);
            i++;
            // This step's end point, angle and tangent become the next step's start, so the cubics
            // chain without gaps.
            y0 = e2y;
            eta1 = eta2;
            ep1y = ep2y;
            ep1x = ep2x;
            x0 = e2x;
         }
      }
   }
}
