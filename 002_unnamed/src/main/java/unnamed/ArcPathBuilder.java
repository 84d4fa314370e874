/*
 * Builds a path as two lists: lineTo records each endpoint as a segment and appends a line
 * command, first inserting an arc command that turns the heading toward the new line's direction.
 * reset clears both lists and sets the start point, heading and sweep end. transformPath later
 * replays only the recorded segments against a matrix and base path.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class ArcPathBuilder {
    public float startX, startY, lastX, lastY;
    public float angle, sweepEnd;
    public final ArrayList<PathSegment> segments = new ArrayList<>();
    public final ArrayList commands = new ArrayList<>();

    public final void rotateTo(float targetAngle) {
        if (this.angle == targetAngle) return;
        // Adding 360 before the modulo keeps the turn between 0 and 360: turning from 270 to 0
        // gives (0 - 270 + 360) % 360 = 90. A turn above 180 adds no arc and leaves the heading
        // unchanged.
        float sweep = (targetAngle - this.angle + 360F) % 360F;

        if (sweep > 180F)
            return;
        ArcSegment arc = new ArcSegment(lastX, lastY, lastX, lastY);
        arc.start = this.angle;
        arc.sweep = sweep;
        commands.add(new ArcCommand(arc));
        this.angle = targetAngle;
    }

    public final void lineTo(float x, float y) {
        LinePoint pt = new LinePoint();
        pt.x = x; pt.y = y;
        segments.add(pt);

        LineCommand cmd = new LineCommand(pt, lastX, lastY);

        float targetAngle = cmd.getAngle() + 270F;
        float endAngle = cmd.getAngle() + 270F;
        rotateTo(targetAngle);

        commands.add(cmd);
        this.angle = endAngle;
        this.lastX = x;
        this.lastY = y;
    }

    public final void reset(float x, float y, float angle, float sweep) {
        this.startX = x;
        this.startY = y;
        this.lastX = x;
        this.lastY = y;
        this.angle = angle;
        this.sweepEnd = (angle + sweep) % 360F;
        this.segments.clear();
        this.commands.clear();
    }

    public ArcPathBuilder() {
        reset(0F, 0F, 270F, 0F);
    }

    public final void transformPath(Matrix matrix, Path base) {
        for (int i = 0, count = this.segments.size(); i < count; ++i) {
            ((PathSegment)this.segments.get(i)).transform(matrix, base);
        }

    }
}
