/*
 * Draws a measuring overlay over a MotionLayout: the polyline in points, circles at its first and
 * last point, a diamond at each handle in handleCoords, and guide lines with two-decimal labels
 * that place a handle relative to the endpoints or the view. The mode passed to draw picks the
 * guides: 2 measures distance from the endpoint line, 3 uses the endpoints' box, 6 uses view axes,
 * and 4 picks per handle from handleKinds. The caller must fill points, path, pointCount and
 * handleCoords before draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

public final class MeasureDrawer {

    public final MotionLayout view;
    public final Paint linePaint;
    public final Paint pointPaint;
    public final Paint guidePaint;
    public final Paint textPaint;
    public final Rect textBounds;
    public final float[] tempCoords;
    public final Paint pathPaint;
    /**
     * Per-handle choice for mode 4, where 1 selects the distance label, 0 the box guides and 2 the
     * axis labels; its 50 entries match the 50 x,y pairs in handleCoords.
     */
    public final int[] handleKinds;
    public final float[] handleCoords;
    public int pointCount;
    public Path path;
    public float[] points;

    public MeasureDrawer(MotionLayout motionlayout) {
        view = motionlayout;
        textBounds = new Rect();
        Paint paint = new Paint();
        linePaint = paint;
        paint.setAntiAlias(true);
        paint.setColor(-21965);
        paint.setStrokeWidth(2.0F);
        Paint.Style paint_style = Paint.Style.STROKE;
        paint.setStyle(paint_style);
        Paint paint1 = new Paint();
        pointPaint = paint1;
        paint1.setAntiAlias(true);
        paint1.setColor(-2067046);
        paint1.setStrokeWidth(2.0F);
        paint1.setStyle(paint_style);
        Paint paint2 = new Paint();
        guidePaint = paint2;
        paint2.setAntiAlias(true);
        paint2.setColor(-13391360);
        paint2.setStrokeWidth(2.0F);
        paint2.setStyle(paint_style);
        Paint paint3 = new Paint();
        textPaint = paint3;
        paint3.setAntiAlias(true);
        paint3.setColor(-13391360);
        paint3.setTextSize(motionlayout.getContext().getResources().getDisplayMetrics().density * 12.0F);
        tempCoords = new float[8];
        Paint paint4 = new Paint();
        pathPaint = paint4;
        paint4.setAntiAlias(true);
        paint2.setPathEffect(new DashPathEffect(new float[]{4.0F, 8.0F}, 0.0F));
        handleCoords = new float[100];
        handleKinds = new int[50];
    }

    /**
     * Labels a handle against the whole view, where i and j are the measured view's size: x
     * becomes (x - i/2) / (width - i), rounded to two decimals, with i/2 in integer division.
     * Example: x 300, i 100 and a view width of 1100 give 250/1000, shown as 0.25. The y value
     * uses j and the height the same way.
     */
    public final void drawAxisLabels(Canvas canvas, float f, float f1, int i, int j) {
        float f2 = (f - (float) (i / 2)) * 100F;
        String s = String.valueOf(((float) ((int) ((f2 / (float) (view.getWidth() - i)) + 0.5D))) / 100F);
        textPaint.getTextBounds(s, 0, s.length(), textBounds);
        canvas.drawText(s, (f / 2.0F - (float) (textBounds.width() / 2)) + 0.0F, f1 - 20F, textPaint);
        canvas.drawLine(f, f1, 0.0F, f1, guidePaint);
        String s1 = String.valueOf(((float) ((int) (100F * (f1 - (float) (j / 2)) / (float) (view.getHeight() - j) + 0.5D))) / 100F);
        textPaint.getTextBounds(s1, 0, s1.length(), textBounds);
        canvas.drawText(s1, f + 5F, -(f1 / 2.0F - (float) (textBounds.height() / 2)), textPaint);
        canvas.drawLine(f, f1, f, 1.0F, guidePaint);
    }

    public final void draw(Canvas canvas, int i, int j, MeasureState measurestate) {
        Paint paint = guidePaint;
        int[] ai = handleKinds;
        // Mode 4 first scans the first pointCount kinds: any kind 1 adds the endpoint line, and
        // any kind 0 adds the box guides.
        if (i == 4) {
            boolean flag = false;
            boolean flag1 = false;
            for (int l = 0; l < pointCount; l++) {
                int i1 = ai[l];
                if (i1 == 1) {
                    flag = true;
                }
                if (i1 == 0) {
                    flag1 = true;
                }
            }

            if (flag) {
                canvas.drawLine(points[0], points[1], points[points.length - 2], points[points.length - 1], paint);
            }
            if (flag1) {
                drawBounds(canvas);
            }
        }
        if (i == 2) {
            canvas.drawLine(points[0], points[1], points[points.length - 2], points[points.length - 1], paint);
        }
        if (i == 3) {
            drawBounds(canvas);
        }
        canvas.drawLines(points, linePaint);
        int j1;
        int k1;
        // With no measured view both sizes are 0, so the axis fractions are taken over this view's
        // full size.
        if (measurestate.view != null) {
            j1 = measurestate.view.getWidth();
            k1 = measurestate.view.getHeight();
        } else {
            j1 = 0;
            k1 = 0;
        }
        int l1 = 1;
        // Only handles 1 to j - 2 are visited; the kind for handle l1 sits at index l1 - 1, and in
        // mode 4 handles of kind 0 are skipped.
        while (l1 < j - 1) {
            if ((i != 4 || ai[l1 - 1] != 0)) {
                int i2 = l1 * 2;
                float f1 = handleCoords[i2];
                float f2 = handleCoords[1 + i2];
                path.reset();
                path.moveTo(f1, f2 + 10F);
                path.lineTo(f1 + 10F, f2);
                path.lineTo(f1, f2 - 10F);
                path.lineTo(f1 - 10F, f2);
                path.close();
                MeasureItem item = (MeasureItem) measurestate.items.get(l1 - 1);
                Paint paint1 = pathPaint;
                if (i == 4) {
                    int i3 = ai[l1 - 1];
                    if (i3 == 1)
                        drawDistanceLabel(canvas, f1 - 0.0F, f2 - 0.0F);
                    else
                    if (i3 == 0)
                        drawAngleLabel(canvas, f1 - 0.0F, f2 - 0.0F);
                    else
                    if (i3 == 2)
                        drawAxisLabels(canvas, f1 - 0.0F, f2 - 0.0F, j1, k1);
                    canvas.drawPath(path, paint1);
                }
                if (i == 2)
                    drawDistanceLabel(canvas, f1 - 0.0F, f2 - 0.0F);
                if (i == 3)
                    drawAngleLabel(canvas, f1 - 0.0F, f2 - 0.0F);
                if (i == 6)
                    drawAxisLabels(canvas, f1 - 0.0F, f2 - 0.0F, j1, k1);
                canvas.drawPath(path, paint1);
            }
            l1++;
        }
        if (points.length > 1) {
            canvas.drawCircle(points[0], points[1], 8F, pointPaint);
            canvas.drawCircle(points[points.length - 2], points[points.length - 1], 8F, pointPaint);
        }
    }

    /**
     * Draws two edges of the box spanned by the first and last point: a horizontal line at the
     * larger y from the smaller to the larger x, then a vertical line at the smaller x from the
     * smaller to the larger y.
     */
    public final void drawBounds(Canvas canvas) {
        float f = points[0];
        float f1 = points[1];
        float f2 = points[points.length - 2];
        float f3 = points[points.length - 1];
        float f4 = Math.min(f, f2);
        float f5 = Math.max(f1, f3);
        float f6 = Math.max(f, f2);
        float f7 = Math.max(f1, f3);
        canvas.drawLine(f4, f5, f6, f7, guidePaint);
        f4 = Math.min(f, f2);
        f5 = Math.min(f1, f3);
        f6 = Math.min(f, f2);
        f7 = Math.max(f1, f3);
        canvas.drawLine(f4, f5, f6, f7, guidePaint);
    }

    /**
     * Projects the handle onto the line through the endpoints with t = ((p - a) . (b - a)) / |b -
     * a|^2, draws a guide to that foot, and labels the distance as a fraction of the endpoint
     * distance, truncated to two decimals. Example: a (0,0), b (100,0) and handle (50,25) give t
     * 0.5, foot (50,0), distance 25 and label 0.25. Endpoints that coincide make the length 0, so
     * the divisions yield NaN or infinity.
     */
    public final void drawDistanceLabel(Canvas canvas, float f, float f1) {
        float f2 = points[0];
        float f3 = points[1];
        float f4 = points[points.length - 2];
        float f5 = points[points.length - 1];
        float f6 = (float) Math.hypot((double) (f2 - f4), (double) (f3 - f5));
        float f7 = f4 - f2;
        float f8 = f5 - f3;
        float f9 = ((f - f2) * f7 + (f1 - f3) * f8) / (f6 * f6);
        f4 = f7 * f9 + f2;
        f5 = f8 * f9 + f3;
        Path path1 = new Path();
        path1.moveTo(f, f1);
        path1.lineTo(f4, f5);
        float f10 = (float) Math.hypot((double) (f4 - f), (double) (f5 - f1));
        String s = String.valueOf(((float) ((int) ((f10 * 100F) / f6))) / 100F);
        textPaint.getTextBounds(s, 0, s.length(), textBounds);
        canvas.drawTextOnPath(s, path1, f10 / 2.0F - (float) (textBounds.width() / 2), -20F, textPaint);
        canvas.drawLine(f, f1, f4, f5, guidePaint);
    }

    /**
     * Places the handle inside the endpoints' box: x as (x - minX) / |dx| and y as (maxY - y) /
     * |dy|, each rounded to two decimals. Example: endpoints (0,200) and (200,0) with handle
     * (50,150) give 50/200 twice, shown as 0.25.
     */
    public final void drawAngleLabel(Canvas canvas, float f, float f1) {
        float f2 = points[0];
        float f3 = points[1];
        float f4 = points[points.length - 2];
        float f5 = points[points.length - 1];
        float f6 = Math.min(f2, f4);
        float f7 = Math.max(f3, f5);
        float f8 = f - Math.min(f2, f4);
        float f9 = Math.max(f3, f5) - f1;
        String s = String.valueOf(((float) ((int) ((100F * f8) / Math.abs(f4 - f2) + 0.5D))) / 100F);
        textPaint.getTextBounds(s, 0, s.length(), textBounds);
        canvas.drawText(s, (f8 / 2.0F - (float) (textBounds.width() / 2)) + f6, f1 - 20F, textPaint);
        canvas.drawLine(f, f1, Math.min(f2, f4), f1, guidePaint);
        s = String.valueOf(((float) ((int) ((100F * f9) / Math.abs(f5 - f3) + 0.5D))) / 100F);
        textPaint.getTextBounds(s, 0, s.length(), textBounds);
        canvas.drawText(s, f + 5F, f7 - (f9 / 2.0F - (float) (textBounds.height() / 2)), textPaint);
        canvas.drawLine(f, f1, f, Math.max(f3, f5), guidePaint);
    }

}
