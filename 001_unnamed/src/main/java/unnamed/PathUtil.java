package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import com.airbnb.lottie.L;

import java.io.Closeable;

public final class PathUtil {
	/**
	 * The point (√2/2, √2/2) is a unit vector, so its mapped length is the scale. For example, a
	 * uniform scale of 3 gives 3.
	 */
	public static final float SQRT2_OVER_2 = (float)(Math.sqrt(2.0D) / 2.0D);
	public static final PathMeasureLocal PATH_MEASURE = new PathMeasureLocal();
	/**
	 * Per-thread scratch objects, reused on every call, so results must not be kept by callers.
	 */
	public static final ThreadLocal tempPath;
	public static final ThreadLocal tempPath2;
	public static final ThreadLocal<float[]> tempPoints;
	/**
	 * -1 marks a density not yet read.
	 */
	public static float density = -1.0F;

	static {
		tempPath = new ThreadLocal() {
			@Override
			protected Path initialValue() {
				return new Path();
			}
		};
		tempPath2 = new ThreadLocal() {
			@Override
			protected Path initialValue() {
				return new Path();
			}
		};
		tempPoints = new ThreadLocal<float[]>() {
			@Override
			protected float[] initialValue() {
				return new float[4];
			}
		};

	}

	public static void entryDestructor(Canvas canvas, RectF rect, Paint paint) {
		canvas.saveLayer(rect, paint);
		L.endSection("Utils#saveLayer");
	}

	public static void closeQuietly(Closeable closeable) {
		if (closeable == null) {
			return;
		}

		try {
			closeable.close();
		} catch (RuntimeException e) {
			// Only checked exceptions are swallowed; runtime exceptions still propagate.
			throw e;
		} catch (Exception e) {
		}

	}

	/**
	 * Trims the path according to the provided start and end percentages.
	 */
	public static void trimPath(Path path, float start, float end, float fractionOffset) {
		PathMeasure pm = (PathMeasure) PATH_MEASURE.get();
		Path trimmedPath = (Path) tempPath.get();
		Path pathSegment = (Path) tempPath2.get();

		pm.setPath(path, false);
		float len = pm.getLength();
		// Start 1 with end 0 leaves the path untouched.
		if (start == 1f && end == 0f) {
			L.endSection("applyTrimPathIfNeeded");
			return;
		}
		if (len < 1f || Math.abs(end - start - 1f) < 0.01) {
			L.endSection("applyTrimPathIfNeeded");
			// If the trimmed length is basically the entire path then there's no need to trim. The
			// following logic will handle the trimming but potentially with some added inaccuracies,
			// so we can just return early.
			return;
		}
		float start2 = start * len;
		float end2 = end * len;
		// Ordering the ends lets a reversed start and end give the same segment.
		float newStart = Math.min(start2, end2);
		float newEnd = Math.max(start2, end2);
		float offset = fractionOffset * len;
		newStart += offset;
		newEnd += offset;
		if (newStart >= len && newEnd >= len) {
			// Offset by the length so that start and end fit in [0, len], but maintain the
			// difference in length between the start and end so that we don't lose that fidelity
			// of the original trim interval.
			newStart = Math.floorMod((int) newStart, (int) len);
			newEnd = Math.floorMod((int) newEnd, (int) len);
		}
		if (newStart < 0) {
			newStart = Math.floorMod((int) newStart, (int) len);
		}
		if (newEnd < 0) {
			newEnd = Math.floorMod((int) newEnd, (int) len);
		}
		// Equal ends mean an empty trim, so the whole path is cleared.
		if (newStart == newEnd) {
			path.reset();
			L.endSection("applyTrimPathIfNeeded");
			return;
		}
		if (newStart >= newEnd) {
			// For example, with len 100, a start of 80 and an end of 20 become -20 to 20. The
			// second segment then adds 80 to 100.
			newStart -= len;
		}
		trimmedPath.reset();
		pm.getSegment(
				newStart, newEnd, trimmedPath, true);
		// Add the part that wraps past either end of the path
		if (newEnd > len) {
			pathSegment.reset();
			pm.getSegment(
					0,
					newEnd % len,
					pathSegment,
					true);
			trimmedPath.addPath(pathSegment);
		} else if (newStart < 0) {
			pathSegment.reset();
			pm.getSegment(
					newStart + len,
					len,
					pathSegment,
					true);
			trimmedPath.addPath(pathSegment);
		}
		path.set(trimmedPath);
		L.endSection("applyTrimPathIfNeeded");
	}

	public static float getMatrixScale(Matrix matrix) {
		float[] points = tempPoints.get();
		points[0] = 0f;
		points[1] = 0f;
		points[2] = SQRT2_OVER_2;
		points[3] = SQRT2_OVER_2;
		matrix.mapPoints(points);
		return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
	}


	public static float getDensity() {
		if (density == -1f) {
			// Read once from system resources and reused afterwards.
			density = Resources.getSystem().getDisplayMetrics().density;
		}
		return density;
	}
}
