/*
 * Appends a straight segment to an existing path in the segment's own coordinate space, then maps
 * the path back to the caller's space.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * Path segment that draws a straight line to (lineX, lineY) in the segment's local coordinates.
 */
public final class LineSegment extends PathTransform {
    public float lineX, lineY;

    @Override
    public final void transform(Matrix m, Path path) {
        final Matrix matrix = this.matrix;
        // The inverse of m is written into the inherited matrix. The path is moved into local
        // space, extended, and restored by m, so the line ends at lineX, lineY before the
        // transform.
        m.invert(matrix);

        path.transform(matrix);
        path.lineTo(lineX, lineY);
        path.transform(m);
    }
}
