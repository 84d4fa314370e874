/*
 * Builds a quarter-circle corner path: an arc from 180 to 270 degrees inside a square of side 2v,
 * with v the radius scaled by fraction.
 */
package unnamed;

public final class ArcPathBuilder2 extends DelegateBase {
    @Override
    public final void buildPath(ArcPathBuilder path, float borderRadius, float fraction) {
        float v = borderRadius * fraction;
        path.reset(0.0f, v, 180.0f, 90.0f);
        ArcSegment arcSegment = new ArcSegment(0.0f, 0.0f, v * 2.0f, v * 2.0f);
        arcSegment.startAngle = 180.0f;
        arcSegment.sweepAngle = 90.0f;
        path.segments.add(arcSegment);
        ArcCommand command = new ArcCommand(arcSegment);
        path.rotateTo(180.0f);
        path.commands.add(command);
        path.angle = 270.0f;
        // The end point is taken on the circle at 270 degrees: with radius 8 and fraction 0.5, v
        // is 4, the center is (4, 4) and the point lands near (4, 0).
        float right = v * 2;
        float centerX = (0.0f + right) * 0.5f;
        float centerY = (right - 0.0f) / 2.0f;
        double radAngle = Math.toRadians(270.0);
        float x = (centerX + (centerY * ((float) Math.cos(radAngle))));
        float y = (centerX + (centerY * ((float) Math.sin(radAngle))));
        path.lastX = x;
        path.lastY = y;
    }

}
