/*
 * Maps drawing calls onto the Android Canvas held in canvas. Points and sizes arrive packed into a
 * long, high 32 bits first, and paints come from a DataDecoder, either by casting its paint field
 * or through DialogHelpers.toPaint. Calls to save and drawRect's saveLayer must each be matched by
 * restoreCanvas.
 */
package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;

public final class CanvasDrawer implements CanvasDrawer2 {
	public Canvas canvas = CanvasProvider.EMPTY;
	public Rect srcRect;
	public Rect dstRect;

	@Override
	public final void drawImage(ImageBitmap image2, long srcOffset, long srcSize, long dstOffset, DataDecoder paintHolder) {
		// Both Rects are created on first use and reused by later calls, so no draw allocates new
		// ones.
		if (srcRect == null) {
			srcRect = new Rect();
			dstRect = new Rect();
		}
		Canvas internalCanvas = canvas;
		Bitmap image = ActivityLauncher2.toBitmap(image2);
		Rect sRect = srcRect;
		// Here the halves are plain ints; e.g. srcOffset (10 << 32 | 20) with srcSize (30 << 32 |
		// 40) gives a source rect of left 10, top 20, right 40, bottom 60.
		int l = (int)(srcOffset >> 32);
		int t = (int)(srcOffset & 4294967295L);
		sRect.left = l;
		sRect.top = t;
		sRect.right = l + (int) (srcSize >> 32);
		sRect.bottom = t + (int) (srcSize & 4294967295L);
		Rect dRect = dstRect;
		// The destination always starts at the origin, with width and height taken from the halves
		// of dstOffset.
		dRect.left = 0;
		dRect.top = 0;
		dRect.right = (int) (dstOffset >> 32);
		dRect.bottom = (int) (dstOffset & 4294967295L);
		Paint nativePaint = (Paint) paintHolder.paint;
		internalCanvas.drawBitmap(image, sRect, dRect, nativePaint);
	}

	@Override
	public final void drawBitmap(ImageBitmap image, DataDecoder paintHolder) {
		Canvas internalCanvas = canvas;
		Bitmap image2 = ActivityLauncher2.toBitmap(image);
		// Both coordinates are 0.0f, so the bitmap is drawn at the canvas origin.
		float left = Float.intBitsToFloat(0);
		float top = Float.intBitsToFloat(0);
		Paint nativePaint = (Paint) paintHolder.paint;
		internalCanvas.drawBitmap(image2, left, top, nativePaint);
	}

	@Override
	public final void setMatrix(float[] matrix) {
		// An identity matrix would leave the canvas unchanged, so a Matrix is built and
		// concatenated only otherwise.
		if (!ArrangementMeasure.isIdentity(matrix)) {
			Matrix matrix2 = new Matrix();
			ComposerOps.setValues(matrix2, matrix);
			canvas.concat(matrix2);
		}
	}

	@Override
	public final void drawText(PathWrapper path, DataDecoder paintHolder) {
		Canvas internalCanvas = canvas;
		// A null path fails this check and goes to throwUnsupported.
		if (path instanceof PathWrapper) {
			Path nativePath = ((PathWrapper) path).path;
			Paint nativePaint = DialogHelpers.toPaint(paintHolder);
			internalCanvas.drawPath(nativePath, nativePaint);
			return;
		}
		ThrowUtil.throwUnsupported("Unable to obtain android.graphics.Path");
	}

	@Override
	public final void save() {
		canvas.save();
	}

	@Override
	public final void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, DataDecoder paintHolder) {
		Canvas internalCanvas = canvas;
		Paint nativePaint = (Paint) paintHolder.paint;
		// Passes radiusX and radiusY to Canvas.drawArc as start angle and sweep, without the
		// centre, inside the given bounds.
		internalCanvas.drawArc(left, top, right, bottom, radiusX, radiusY, false, nativePaint);
	}

	@Override
	public final void drawLine(long start, long end, DataDecoder paintHolder) {
		Canvas internalCanvas = canvas;
		// Unlike drawImage, each half holds float bits; a high half holding the bits of 1.5f gives
		// sx = 1.5.
		float sx = Float.intBitsToFloat((int)(start >> 32));
		float sy = Float.intBitsToFloat((int)(start & 4294967295L));
		float ex = Float.intBitsToFloat((int) (end >> 32));
		float ey = Float.intBitsToFloat((int) (end & 4294967295L));
		Paint nativePaint = (Paint) paintHolder.paint;
		internalCanvas.drawLine(sx, sy, ex, ey, nativePaint);
	}

	@Override
	public final void drawRect(Rect2 rect, DataDecoder paintHolder) {
		// Opens an offscreen layer over the rect with the given paint; restoreCanvas closes it.
		canvas.saveLayer(rect.left, rect.top, rect.right, rect.bottom, (Paint) paintHolder.paint, 31);
	}

	@Override
	public final void restoreCanvas() {
		canvas.restore();
	}

	@Override
	public final void clipRect(float left, float top, float right, float bottom, int op) {
		// Op 0 cuts the rect out of the clip; every other value intersects the clip with it.
		canvas.clipRect(left, top, right, bottom, op == 0 ? Region.Op.DIFFERENCE : Region.Op.INTERSECT);
	}

	@Override
	public final void endDraw() {
		ComposerOps.setDrawingEnabled(canvas, true);
	}

	@Override
	public final void beginDraw() {
		ComposerOps.setDrawingEnabled(canvas, false);
	}

	@Override
	public final void translate(float dx, float dy) {
		// The two values reach Canvas.scale, so they multiply coordinates rather than shift them.
		canvas.scale(dx, dy);
	}

	@Override
	public final void drawCircle(float radius, long center, DataDecoder paintHolder) {
		Canvas internalCanvas = canvas;
		float cx = Float.intBitsToFloat((int)(center >> 32));
		// Same float-bit packing as drawLine, with the centre's x in the high half.
		float cy = Float.intBitsToFloat((int)(center & 4294967295L));
		Paint nativePaint = (Paint) paintHolder.paint;
		internalCanvas.drawCircle(cx, cy, radius, nativePaint);
	}

	@Override
	public final void rotate(float degree) {
		canvas.rotate(degree);
	}

	@Override
	public final void drawOval(float left, float top, float right, float bottom, float radius, float separation, DataDecoder paintHolder) {
		Canvas internalCanvas = canvas;
		Paint nativePaint = (Paint) paintHolder.paint;
		// radius and separation become the x and y corner radii of Canvas.drawRoundRect.
		internalCanvas.drawRoundRect(left, top, right, bottom, radius, separation, nativePaint);
	}

	@Override
	public final void scale(float left, float top) {
		// The values reach Canvas.translate, so they shift coordinates by that offset.
		canvas.translate(left, top);
	}

	@Override
	public final void drawArc(float left, float top, float right, float bottom, DataDecoder paintHolder) {
		Canvas internalCanvas = canvas;
		Paint nativePaint = DialogHelpers.toPaint(paintHolder);
		internalCanvas.drawRect(left, top, right, bottom, nativePaint);
	}

	@Override
	public final void drawPicture(PathWrapper picture) {
		Canvas internalCanvas = canvas;
		if (picture != null) {
			Path nativePath = ((PathWrapper) picture).path;
			// Intersects the current clip with the path, so later draws are limited to it until a
			// restore.
			internalCanvas.clipPath(nativePath, Region.Op.INTERSECT);
			return;
		}
		ThrowUtil.throwUnsupported("Unable to obtain android.graphics.Path");
	}
}
