/*
 * Draws measurement overlays for a host view onto a canvas. It draws a dashed guide line or box
 * between the first and last points, the raw point segments, diamond handles at interior vertices,
 * and labels giving each handle's position as a fraction rounded to hundredths. shapeType chooses
 * the measure: 2 measures against the line, 3 against the box and 6 with a crosshair relative to
 * the app view, while 4 reads each handle's kind from pointTypes. Callers must set points,
 * handlePoints, pointTypes, pointCount and path before calling draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

public final class RulerOverlay {
    public final OverlayView host;

    /**
     * Reused for every diamond handle and reset before each one.
     */
    public Path path;
    public final Paint linePaint;
    public final Paint pointPaint;
    public final Paint labelPaint;
    public final Paint textPaint;
    public final Paint highlightPaint;
    /**
     * Scratch rectangle that measures each label before it is centred.
     */
    public final Rect textBounds;

    /**
     * Number of pointTypes entries that draw scans for shape type 4.
     */
    public int pointCount;
    /**
     * Flat x,y pairs; the first and last pairs are the endpoints every measure uses, and drawLines
     * reads the array four floats per segment.
     */
    public float[] points;
    public final float[] rectPoints;
    /**
     * Handle i keeps its x at index 2i and its y at 2i+1, with room for 50 handles.
     */
    public final float[] handlePoints;
    /**
     * Kind of each handle under shape type 4: 0 is the box measure, 1 the distance to the line and
     * 2 the crosshair. Handle i reads entry i-1.
     */
    public final int[] pointTypes;

    public RulerOverlay(OverlayView host) {
        this.host = host;
        this.textBounds = new Rect();

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(-21965);
        labelPaint.setStrokeWidth(2f);
        labelPaint.setStyle(Paint.Style.STROKE);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(-2067046);
        pointPaint.setStrokeWidth(2f);
        pointPaint.setStyle(Paint.Style.STROKE);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(-13391360);
        linePaint.setStrokeWidth(2f);
        linePaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(-13391360);
        // The 12 is scaled by display density, so labels keep their apparent size across screens.
        textPaint.setTextSize(12f *
                host.getContext().getResources().getDisplayMetrics().density);

        rectPoints = new float[8];

        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);

        // dashed line
        linePaint.setPathEffect(new DashPathEffect(new float[]{4f, 8f}, 0));

        // allocate enough space for 50 points on the canvas (including double points)
        handlePoints = new float[50 * 2];
        pointTypes = new int[50];
    }

    /**
     * Labels the point's offset from the app view's centre as a fraction of the host space left
     * around the app. For example, host 1000, app 600 and x 500 give (200*100)/400+0.5 = 50.5,
     * truncated to 50, so the label is 0.5. With an unknown app size of 0, the labels become
     * fractions of the host's full size.
     */
    public final void drawCrosshair(
            final Canvas c,
            final float x, final float y,
            final int appWidth, final int appHeight) {

        // draw x axis measurement //
        final String xLabel =
                String.valueOf((int) (((x - (appWidth / 2)) * 100) /
                        (host.getWidth() - appWidth) + 0.5) / 100f);

        textPaint.getTextBounds(xLabel, 0, xLabel.length(), textBounds);
        c.drawText(xLabel, 0 + x / 2 - textBounds.width() / 2, y - 20f, textPaint);

        // horizontal
        c.drawLine(x, y, 0, y, linePaint);

        // draw y axis measurement //
        final String yLabel =
                String.valueOf((int) (((y - (appHeight / 2)) * 100) /
                        (host.getHeight() - appHeight) + 0.5) / 100f);

        textPaint.getTextBounds(yLabel, 0, yLabel.length(), textBounds);
        c.drawText(yLabel, x + 5f, 0 - (y / 2 - textBounds.height() / 2), textPaint);

        // vertical
        c.drawLine(x, y, x, 1, linePaint);
    }

    /**
     * Draws in a fixed order: the guides, then the raw point segments, then the interior handles
     * with their labels, and last the endpoint circles on top.
     */
    public final void draw(final Canvas c, final int shapeType, int vertexLength, final DebugState drawState) {
        boolean hasLine = false;
        boolean hasRect = false;
        // Under shape type 4 the guides depend on which handle kinds exist: any type-1 handle
        // needs the line and any type-0 handle needs the box.
        if (shapeType == 4) {
            for (int i = 0; i < this.pointCount; i++) {
                int type = this.pointTypes[i];
                if (type == 1) {
                    hasLine = true;
                }
                if (type == 0) {
                    hasRect = true;
                }
            }
        }
        if (hasLine) {
            // one line
            c.drawLine(
                    this.points[0],
                    this.points[1],
                    this.points[this.points.length - 2],
                    this.points[this.points.length - 1],
                    linePaint);
        }

        if (hasRect) {
            drawBoundingBox(c);
        }
        if (shapeType == 2) { // one line
            c.drawLine(
                    this.points[0],
                    this.points[1],
                    this.points[this.points.length - 2],
                    this.points[this.points.length - 1],
                    linePaint);
        }
        if (shapeType == 3) { // rectangle
            drawBoundingBox(c);
        }
        // draw the original points in a line
        c.drawLines(this.points, this.labelPaint);

        // The measured view's size feeds the crosshair labels; without a view both are 0.
        final View overlayView = drawState.view;
        final int appWidth;
        final int appHeight;
        if (overlayView != null) {
            appWidth = overlayView.getWidth();
            appHeight = overlayView.getHeight();
        } else {
            // we don't know the width and height of the app
            appWidth = 0;
            appHeight = 0;
        }

        // start past the first and last index because
        // those are handled by the point handles
        for (int i = 1; i < vertexLength - 1; i++) {
            // draw each custom point handle
            if (shapeType != 4 ||
                    this.pointTypes[i - 1] != 0) {
                // get the point coordinates
                final float x = this.handlePoints[i * 2];
                final float y = this.handlePoints[i * 2 + 1];
                // Draws a diamond whose half-diagonal is 10, centred on the handle.
                this.path.reset();
                this.path.moveTo(x, y + 10f);
                this.path.lineTo(x + 10f, y);
                this.path.lineTo(x, y - 10f);
                this.path.lineTo(x - 10f, y);
                this.path.close();

                // drawState.items needs an entry at i-1 for every drawn handle, otherwise get
                // throws.
                DebugItem drawItem = (DebugItem) drawState.items.get(i - 1);
                final Paint fillPaint = highlightPaint;

                if (shapeType == 4) {
                    int type = this.pointTypes[i - 1];

                    if (type == 1) {
                        drawDistanceMeasure(c, x - (0f), y - (0f));
                    } else if (type == 0) {
                        drawHorizontalMeasure(c, x - (0f), y - (0f));
                    } else if (type == 2) {
                        drawCrosshair(c, x - (0f), y - (0f), appWidth, appHeight);
                    }
                    c.drawPath(path, fillPaint);
                }
                if (shapeType == 2) { // one line
                    drawDistanceMeasure(c, x - (0f), y - (0f));
                }
                if (shapeType == 3) { // rectangle
                    drawHorizontalMeasure(c, x - (0f), y - (0f));
                }
                if (shapeType == 6) {
                    drawCrosshair(c, x - (0f), y - (0f), appWidth, appHeight);
                }
                c.drawPath(path, fillPaint);
            }
        }

        // Each endpoint gets an 8 px circle in pointPaint; with a single pair both circles fall on
        // the same point.
        if (this.points.length > 1) {
            c.drawCircle(this.points[0],
                    this.points[1],
                    8f,
                    pointPaint);
            c.drawCircle(this.points[this.points.length - 2],
                    this.points[this.points.length - 1],
                    8f,
                    pointPaint);
        }
    }

    /**
     * Measures the handle against the endpoints' box: across from its left edge and up from its
     * bottom (largest y), each as a fraction of the box size rounded to hundredths. For example,
     * endpoints (100,100) and (300,200) with handle (150,150) give 50/200 = 0.25 and 50/100 = 0.5.
     */
    public final void drawHorizontalMeasure(final Canvas c, final float px, final float py) {
        final float startX = this.points[0];
        final float startY = this.points[1];
        final float endX = this.points[this.points.length - 2];
        final float endY = this.points[this.points.length - 1];
        final float leftX = Math.min(startX, endX);
        final float topY = Math.max(startY, endY);
        // get the distance in pixels along the line of the points
        // from where the measure position starts to it's end
        final float pixelWidth = px - Math.min(startX, endX);
        final float pixelHeight = (Math.max(startY, endY) - py);

        // draw x axis measurement //
        // note we round to the nearest hundredth for labeling
        final String xLabel = String.valueOf((int) ((pixelWidth * 100) /
                Math.abs(endX - startX) + 0.5) / 100f);

        textPaint.getTextBounds(xLabel, 0, xLabel.length(), textBounds);
        // Centres the x label over the span from the left edge to the handle, 20 px above the
        // handle.
        c.drawText(xLabel, pixelWidth / 2 - textBounds.width() / 2 + leftX, py - 20f, textPaint);

        // horizontal
        c.drawLine(px, py, Math.min(startX, endX), py, linePaint);

        // draw y axis measurement //
        // note we round to the nearest hundredth for labeling
        final String yLabel = String.valueOf((int) (pixelHeight * 100 /
                Math.abs(endY - startY) + 0.5) / 100f);

        textPaint.getTextBounds(yLabel, 0, yLabel.length(), textBounds);
        // Places the y label 5 px right of the handle, centred vertically on the span between the
        // handle and the box's bottom edge.
        c.drawText(yLabel, px + 5f, topY - (pixelHeight / 2 - textBounds.height() / 2), textPaint);

        // vertical
        c.drawLine(px, py, px, Math.max(startY, endY), linePaint);
    }

    /**
     * Projects the handle onto the infinite line through the endpoints: n is the handle's offset
     * dotted with the line direction over the squared length, so it can fall outside 0..1. The
     * label is the perpendicular distance over the segment length, truncated rather than rounded
     * to hundredths. For example, endpoints (0,0) and (100,0) with handle (30,40) give n 0.3, foot
     * (30,0), distance 40 and label 0.4.
     */
    public final void drawDistanceMeasure(final Canvas c, final float px, final float py) {
        final float x1 = this.points[0];
        final float y1 = this.points[1];
        final float x2 = this.points[this.points.length - 2];
        final float y2 = this.points[this.points.length - 1];
        // this is the line segment length in screen coordinates
        final float screenLength = (float) Math.hypot((x1 - x2), (y1 - y2));
        final float lineDeltaX = x2 - x1;
        final float lineDeltaY = y2 - y1;
        final float n = ((px - x1) * lineDeltaX + (py - y1) * lineDeltaY) /
                (screenLength * screenLength);
        final float clampedX = n * lineDeltaX + x1;
        final float clampedY = n * lineDeltaY + y1;
        final Path textPath = new Path();
        textPath.moveTo(px, py);
        textPath.lineTo(clampedX, clampedY);

        // get the distance in pixels along the line of the points
        // from where the measure position starts to it's end
        final float pointLength = (float) Math.hypot((clampedX - px), (clampedY - py));
        final String pointLabel = String.valueOf((int) (pointLength * 100 /
                screenLength) / 100f);

        textPaint.getTextBounds(pointLabel, 0, pointLabel.length(), textBounds);
        // The text follows the path from the handle to the foot, centred along it and offset 20 px
        // from it.
        c.drawTextOnPath(pointLabel, textPath, 0 + pointLength / 2 - textBounds.width() / 2,
                -20f, textPaint);

        c.drawLine(px, py, clampedX, clampedY, linePaint);
    }

    /**
     * Draws only two edges of the endpoints' box: the bottom (largest y) and the left (smallest
     * x), the origin that drawHorizontalMeasure measures from.
     */
    public final void drawBoundingBox(final Canvas c) {
        final float x1 = this.points[0];
        final float y1 = this.points[1];
        final float x2 = this.points[this.points.length - 2];
        final float y2 = this.points[this.points.length - 1];

        c.drawLine(
                Math.min(x1, x2),
                Math.max(y1, y2),
                Math.max(x1, x2),
                Math.max(y1, y2),
                linePaint);

        c.drawLine(
                Math.min(x1, x2),
                Math.min(y1, y2),
                Math.min(x1, x2),
                Math.max(y1, y2),
                linePaint);
    }
}
