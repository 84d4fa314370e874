/*
 * Wraps an android.graphics.Path and adds shapes, boolean operations and translation to it. Some
 * geometry arrives as floats, and some as longs that pack two float bit patterns, the first value
 * in the high 32 bits and the second in the low 32. The bounds RectF, matrix and radii array are
 * created on first use and then reused by later calls, so calls on one instance overwrite each
 * other's scratch values. Rectangle and rounded-rectangle adds take their winding from
 * Lookup.resolve(1): ordinal 0 gives counter-clockwise and 1 gives clockwise.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class AndroidPath {
	public final Path path;
	/**
	 * Scratch rectangle shared by addRect, addRoundRect and getBounds; after any call it holds
	 * only that call's values.
	 */
	public RectF bounds;
	public Matrix matrix;
	public float[] radii;

	public AndroidPath(Path path2) {
		path = path2;
	}

	/**
	 * Appends other's path with no offset; a null other goes to Failures.raise instead and nothing
	 * is appended.
	 */
	public static void addPath(AndroidPath androidPath, AndroidPath other) {
		if (other != null) {
			androidPath.path.addPath(other.path, 0.0f, 0.0f);
		return;
		}
		Failures.raise("Unable to obtain android.graphics.Path");
	}

	public static void addRoundRect(AndroidPath androidPath, RoundRectParams params) {
		if (androidPath.bounds == null) {
			androidPath.bounds = new RectF();
		}
		RectF rectF = androidPath.bounds;
		float f = params.left;
		long bottomLeft = params.bottomLeftRadius;
		long bottomRight = params.bottomRightRadius;
		long topRight = params.topRightRadius;
		long topLeft = params.topLeftRadius;
		rectF.set(f, params.top, params.right, params.bottom);
		if (androidPath.radii == null) {
			androidPath.radii = new float[8];
		}
		float[] fArr = androidPath.radii;
		// Each radius long packs x in its high 32 bits and y in its low 32, and the pairs go
		// top-left, top-right, bottom-right, bottom-left as Path.addRoundRect expects; e.g. a
		// topLeft whose high half holds the bits of 4.0f and low half those of 2.0f sets fArr[0]=4
		// and fArr[1]=2.
		fArr[0] = Float.intBitsToFloat((int) (topLeft >> 32));
		fArr[1] = Float.intBitsToFloat((int) (topLeft & 4294967295L));
		fArr[2] = Float.intBitsToFloat((int) (topRight >> 32));
		fArr[3] = Float.intBitsToFloat((int) (topRight & 4294967295L));
		fArr[4] = Float.intBitsToFloat((int) (bottomRight >> 32));
		fArr[5] = Float.intBitsToFloat((int) (bottomRight & 4294967295L));
		fArr[6] = Float.intBitsToFloat((int) (bottomLeft >> 32));
		fArr[7] = Float.intBitsToFloat((int) (bottomLeft & 4294967295L));
		// Any ordinal other than 0 or 1 calls Unreachable.noBranchMatched and returns before the
		// shape is added.
		int ordinal = Lookup.resolve(1);
		Path.Direction direction;
		if (ordinal != 0) {
			if (ordinal != 1) {
				Unreachable.noBranchMatched();
				return;
			}
			direction = Path.Direction.CW;
		} else {
			direction = Path.Direction.CCW;
		}
		androidPath.path.addRoundRect(androidPath.bounds, androidPath.radii, direction);
	}

	public static void addRect(AndroidPath androidPath, Rect2 rect2) {
		boolean isNaN = java.lang.Float.isNaN(rect2.left);
		boolean isNaN2 = java.lang.Float.isNaN(rect2.top);
		boolean isNaN3 = java.lang.Float.isNaN(rect2.right);
		boolean isNaN4 = java.lang.Float.isNaN(rect2.bottom);
		float f = rect2.left;
		float f2 = rect2.bottom;
		float f3 = rect2.right;
		float f4 = rect2.top;
		// NaN edges are reported, and if report returns the rectangle is still set from the same
		// values.
		if ((isNaN || isNaN2 || isNaN3 || isNaN4)) {
			ErrorReporter.report("Invalid rectangle, make sure no value is NaN");
		}
		if (androidPath.bounds == null) {
			androidPath.bounds = new RectF();
		}
		androidPath.bounds.set(f, f4, f3, f2);
		// Same direction choice as addRoundRect; an unmatched ordinal returns without adding the
		// rectangle.
		int ordinal = Lookup.resolve(1);
		Path.Direction direction;
		if (ordinal != 0) {
			if (ordinal != 1) {
				Unreachable.noBranchMatched();
				return;
			}
			direction = Path.Direction.CW;
		} else {
			direction = Path.Direction.CCW;
		}
		androidPath.path.addRect(androidPath.bounds, direction);
	}

	/**
	 * j packs the x offset's float bits high and y's low; the matrix is reset on reuse so an
	 * earlier translation does not compound, and the path's points move in place.
	 */
	public final void translate(long j) {
		if (this.matrix == null) {
			this.matrix = new Matrix();
		} else {
			matrix.reset();
		}
		matrix.setTranslate(Float.intBitsToFloat((int) (j>>32)), Float.intBitsToFloat((int) (j & 4294967295L)));
		path.transform(matrix);
	}

	public final void rewind() {
		path.rewind();
	}

	public final void lineTo(float f, float f2) {
		path.lineTo(f, f2);
	}

	/**
	 * Replaces this path with androidPath combined with androidPath2 and returns Path.op's success
	 * flag; codes map 0 to difference, 1 to intersect, 2 to union, 4 to reverse difference, and
	 * every other value, 3 included, to XOR.
	 */
	public final boolean op(AndroidPath androidPath, AndroidPath androidPath2, int i) {
		Path.Op op;
		if (i == 0) {
			op = Path.Op.DIFFERENCE;
		} else if (i == 1) {
			op = Path.Op.INTERSECT;
		} else if (i == 4) {
			op = Path.Op.REVERSE_DIFFERENCE;
		} else if (i == 2) {
			op = Path.Op.UNION;
		} else {
			op = Path.Op.XOR;
		}
		// instanceof is false for null, so both operands must be non-null, or Failures.raise is
		// called and false returned.
		if (androidPath instanceof AndroidPath && androidPath2 != null) {
			return path.op(androidPath.path, androidPath2.path, op);
		}
		Failures.raise("Unable to obtain android.graphics.Path");
		return false;
	}

	public final void reset() {
		path.reset();
	}

	/**
	 * Bounds are computed into the shared scratch rect and copied into a new Rect2, so later calls
	 * do not alter the returned value.
	 */
	public final Rect2 getBounds() {
		if (bounds == null) {
			bounds = new RectF();
		}
		path.computeBounds(bounds, true);
		RectF rectF = bounds;
		return new Rect2(rectF.left,rectF.top,rectF.right,rectF.bottom);
	}
}
