/*
 * Static drawing helpers: closing a resource quietly, reading display density once, estimating a
 * matrix's scale, saving a canvas layer, and trimming a path to a window of its length. The
 * scratch array, PathMeasure and Paths come from ThreadLocalInitializer holders and are
 * overwritten on each call rather than allocated. saveLayer and each exit of trimPath call
 * ArrangementMeasure.end.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.io.Closeable;

public abstract class GraphicsUtils {
    /**
     * This is 1 over the square root of 2, so the point (SQRT_HALF, SQRT_HALF) lies at distance 1
     * from the origin.
     */
    public static final float SQRT_HALF = 0.70710677f;
    /**
     * -1 marks a density not read yet; getDisplayDensity replaces it on first use.
     */
    public static float cachedDensity = -1.0f;
    /**
     * The casts below show matrixPoints yields a float array with at least four slots,
     * pathMeasures a PathMeasure, and tempPaths and tempSegments Paths.
     */
    public static final ThreadLocalInitializer matrixPoints = new ThreadLocalInitializer((byte) 13);
    public static final ThreadLocalInitializer pathMeasures = new ThreadLocalInitializer((byte) 10);
    public static final ThreadLocalInitializer tempPaths = new ThreadLocalInitializer((byte) 11);
    public static final ThreadLocalInitializer tempSegments = new ThreadLocalInitializer((byte) 12);

    /**
     * A null closeable is ignored; RuntimeExceptions from close are rethrown, while checked
     * exceptions such as IOException are swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception unused) {
            }
        }
    }

    public static float getDisplayDensity() {
        float f = cachedDensity;
        if (f == -1.0f) {
            // Resources.getSystem gives system-wide metrics, not those of any particular Context.
            f = Resources.getSystem().getDisplayMetrics().density;
            cachedDensity = f;
        }
        return f;
    }

    /**
     * Maps the origin and a unit-length diagonal point through the matrix and returns their
     * distance, so translation cancels out. Uniform scale 2 gives (0,0) and (1.414,1.414),
     * distance 2; scaling only x by 2 gives (1.414,0.707), about 1.58.
     */
    public static float matrixScale(Matrix matrix) {
        float[] fArr = (float[]) matrixPoints.get();
        fArr[0] = 0.0f;
        fArr[1] = 0.0f;
        float f = SQRT_HALF;
        fArr[3] = f;
        fArr[2] = f;
        matrix.mapPoints(fArr);
        return (float) Math.hypot(fArr[2] - fArr[0], fArr[3] - fArr[1]);
    }

    public static void saveLayer(Canvas canvas, RectF rectF, Paint paint) {
        // The save count from saveLayer is dropped, so the caller restores with restore or
        // restoreToCount.
        canvas.saveLayer(rectF, paint);
        ArrangementMeasure.end();
    }

    // Cuts the path down to the [f, f2] fraction of its length, shifted by f3 and wrapped around the end.
    public static void trimPath(Path path, float f, float f2, float f3) {
        float min;
        float max;
        PathMeasure pathMeasure = (PathMeasure) pathMeasures.get();
        Path path2 = (Path) tempPaths.get();
        Path path3 = (Path) tempSegments.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // Start 1 with end 0, a path shorter than 1, or a window within 0.01 of the full length
        // all leave the path as it is.
        if (f != 1.0f || f2 != 0.0f) {
            if (!(length < 1.0f) && !(Math.abs((f2 - f) - 1.0f) < 0.01d)) {
                // Fractions become distances, ordered, then shifted by the offset: length 100 with
                // f 0.2, f2 0.5 and f3 0.7 gives 20 and 50, then 90 and 120.
                float f4 = f * length;
                float f5 = f2 * length;
                float min2 = Math.min(f4, f5);
                float max2 = Math.max(f4, f5);
                float f6 = f3 * length;
                min = min2 + f6;
                max = max2 + f6;
                if (min >= length && max >= length) {
                    min = exe.驂(min, length);
                    max = exe.驂(max, length);
                }
                if (min < 0.0f) {
                    min = exe.驂(min, length);
                }
                if (max < 0.0f) {
                    max = exe.驂(max, length);
                }
                // Equal ends leave an empty path.
                if (min == max) {
                    path.reset();
                    ArrangementMeasure.end();
                    return;
                }
                // A start after the end is moved back a full length, so the window crosses the
                // path's start and the negative-start branch below fills in the rest.
                if (min >= max) {
                    min -= length;
                }
                path2.reset();
                pathMeasure.getSegment(min, max, path2, true);
                // With 90 to 120 on length 100, getSegment pins the first piece to 90..100 and
                // this adds 0..20 from the start.
                if (max > length) {
                    path3.reset();
                    pathMeasure.getSegment(0.0f, max % length, path3, true);
                    path2.addPath(path3);
                } else if (min < 0.0f) {
                    path3.reset();
                    pathMeasure.getSegment(min + length, length, path3, true);
                    path2.addPath(path3);
                }
                // path takes a copy of the assembled segments, so the scratch Path can be reset on
                // the next call.
                path.set(path2);
                ArrangementMeasure.end();
                return;
            }
            ArrangementMeasure.end();
            return;
        }
        ArrangementMeasure.end();
    }
}
