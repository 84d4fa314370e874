/*
 * Wraps an android.graphics.Path and offers adding rectangles, rounded rectangles and other paths,
 * boolean path ops, translation and bounds. Each wrapper lazily creates one RectF, one Matrix and
 * one float[8] and reuses them, so every call overwrites the scratch values left by the call
 * before. Null operands go to ThrowUtil.throwUnsupported. A Path.Direction is resolved from
 * AnchorTypeUtil.fillDirection before each shape is added.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Wrapper of a native path object.
 */
public final class PathWrapper {
    public static void addPath(PathWrapper path1, PathWrapper path2) {
        Path target = path1.path;
        // The other path is added at zero offset; a null second wrapper goes to throwUnsupported
        // instead.
        if (path2 != null) {
            target.addPath(path2.path, 0f, 0f);
            return;
        }
        ThrowUtil.throwUnsupported("Unable to obtain android.graphics.Path");
    }

    /**
     * Scratch rectangle shared by addRect, addRoundRect and computeBounds.
     */
    public RectF cachedBounds;
    public Matrix transformMatrix;
    public float[] radii;
    public final Path path;

    public PathWrapper(Path path) {
        this.path = path;
    }

    public final boolean op(
        PathWrapper path1,
        PathWrapper path2,
        int operation
    ) {
        // 0 gives DIFFERENCE, 1 INTERSECT, 2 UNION and 4 REVERSE_DIFFERENCE. Any other value, for
        // example 3, passes UNION and ends as XOR.
        Path.Op op = Path.Op.REVERSE_DIFFERENCE;
        if (operation == 0) {
            op = Path.Op.DIFFERENCE;
        } else if (operation == 1) {
            op = Path.Op.INTERSECT;
        } else if (operation != 4) {
            op = Path.Op.UNION;
            if (operation != 2) {
                op = Path.Op.XOR;
            }
        }
        if (path1 != null) {
            Path p1 = path1.path;
            if (path2 != null) {
                Path p2 = path2.path;
                // This wrapper's path is replaced by the result of combining p1 with p2; the
                // boolean reports whether the op succeeded.
                return path.op(p1, p2, op);
            }
        }
        ThrowUtil.throwUnsupported("Unable to obtain android.graphics.Path");
        return false;
    }

    public static void addRect(PathWrapper wrapper, Rect2 rect) {
        float left = rect.left;
        float bottom = rect.bottom;
        float right = rect.right;
        float top = rect.top;
        // NaN only logs a warning; the rectangle is still set and added.
        if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
            PathFactory.warn("Invalid rectangle, make sure no value is NaN");
        }
        RectF rectF = wrapper.cachedBounds;
        if (rectF == null) {
            rectF = new RectF();
            wrapper.cachedBounds = rectF;
        }

        rectF.set(left, top, right, bottom);
        Path path = wrapper.path;
        RectF bounds = wrapper.cachedBounds;
        // 0 selects counterclockwise, 1 clockwise.
        int n = AnchorTypeUtil.fillDirection(1);
        Path.Direction direction;
        // A result other than 0 or 1 goes to noBranchMatched, and no rectangle is added.
        if (n != 0) {
            if (n == 1) {
                direction = Path.Direction.CW;
            } else {
                WhenErrors.noBranchMatched();
                return;
            }
        } else {
            direction = Path.Direction.CCW;
        }

        path.addRect(bounds, direction);
    }

    public static void addRoundRect(PathWrapper wrapper, RoundRectValue roundRect) {
        RectF rectF = wrapper.cachedBounds;
        if (rectF == null) {
            rectF = new RectF();
            wrapper.cachedBounds = rectF;
        }
        long bottomLeft = roundRect.bottomLeft;
        long bottomRight = roundRect.bottomRight;
        long topRight = roundRect.topRight;
        long topLeft = roundRect.topLeft;
        rectF.set(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom);
        float[] radii = wrapper.radii;
        if (radii == null) {
            radii = new float[8];
            wrapper.radii = radii;
        }

        // Each corner long packs the x radius's float bits in its high 32 bits and the y radius's
        // in its low 32. They fill the x,y pairs in top-left, top-right, bottom-right, bottom-left
        // order, so a high half of 4.0f and a low half of 2.0f give radii[0]=4 and radii[1]=2.
        radii[0] = Float.intBitsToFloat((int) (topLeft >> 32));
        radii[1] = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        radii[2] = Float.intBitsToFloat((int) (topRight >> 32));
        radii[3] = Float.intBitsToFloat((int) (topRight & 4294967295L));
        radii[4] = Float.intBitsToFloat((int) (bottomRight >> 32));
        radii[5] = Float.intBitsToFloat((int) (bottomRight & 4294967295L));
        radii[6] = Float.intBitsToFloat((int) (bottomLeft >> 32));
        radii[7] = Float.intBitsToFloat((int) (bottomLeft & 4294967295L));
        Path path = wrapper.path;
        RectF bounds = wrapper.cachedBounds;
        float[] cornerRadii = wrapper.radii;
        // 0 selects counterclockwise, 1 clockwise.
        int n = AnchorTypeUtil.fillDirection(1);
        Path.Direction direction;
        if (n != 0) {
            if (n == 1) {
                direction = Path.Direction.CW;
            } else {
                // As in addRect, an unmatched direction adds nothing.
                WhenErrors.noBranchMatched();
                return;
            }
        } else {
            direction = Path.Direction.CCW;
        }

        path.addRoundRect(bounds, cornerRadii, direction);
    }

    public final void lineTo(float x, float y) {
        path.lineTo(x, y);
    }

    public final void reset() {
        path.reset();
    }

    public final void rewind() {
        path.rewind();
    }

    public final void translate(long offset) {
        // The matrix is reused across calls and reset when it already exists.
        Matrix matrix = this.transformMatrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.transformMatrix = matrix;
        } else {
            matrix.reset();
        }

        // offset packs x in its high 32 bits and y in its low 32 bits, each holding float bits.
        matrix.setTranslate(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 4294967295L)));
        path.transform(matrix);
    }

    public final Rect2 computeBounds() {
        RectF rectF = this.cachedBounds;
        if (rectF == null) {
            rectF = new RectF();
            this.cachedBounds = rectF;
        }

        // Exact bounds are computed into the shared RectF, then copied into a new Rect2, so the
        // returned value does not change when cachedBounds is reused.
        path.computeBounds(rectF, true);
        return new Rect2(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

}
