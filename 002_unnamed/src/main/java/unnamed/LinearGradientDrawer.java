/*
 * Paints a gradient strip along the line from (lineX, lineY) to the path's point. The strip is
 * laid out as a rectangle on the x axis. The shader matrix then rotates it and moves it onto the
 * line before drawing. Colors come from the painter's start, middle and end colors.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class LinearGradientDrawer extends ShaderDrawable {
    public final LineSegment path;
    public final float lineX;
    public final float lineY;

    public LinearGradientDrawer(LineSegment lineSegment, float f, float f2) {
        this.path = lineSegment;
        this.lineX = f;
        this.lineY = f2;
    }

    @Override
    public final void draw(Matrix matrix, IndicatorPainter indicatorPainter, int i, Canvas canvas) {
        LineSegment lineSegment = this.path;
        // Strip length is the distance between the two points; (0,0) to (3,4) gives 5.
        float hypot = (float) Math.hypot(lineSegment.lineY - this.lineY, lineSegment.lineX - this.lineX);
        RectF rectF = new RectF(0.0f, 0.0f, hypot, 0.0f);
        Matrix matrix2 = this.shaderMatrix;
        // Starts from the caller's matrix, then pre-applies the translation and the rotation.
        // Points are therefore rotated first and then moved to the start point.
        matrix2.set(matrix);
        matrix2.preTranslate(this.lineX, this.lineY);
        matrix2.preRotate(computeAngle());
        // Grows the strip to thickness i and shifts it up, so it spans y from -i to 0; i = 6 gives
        // top -6 and bottom 0.
        rectF.bottom += (float) i;
        rectF.offset(0.0f, -i);
        // The shared static color array is overwritten on each draw with this painter's colors.
        int[] colors = IndicatorPainter.edgeColors;
        colors[0] = indicatorPainter.startColor;
        colors[1] = indicatorPainter.middleColor;
        colors[2] = indicatorPainter.endColor;
        Paint paint = (Paint) indicatorPainter.clipPaint;
        float left = rectF.left;
        float top = rectF.top;
        float bottom = rectF.bottom;
        float[] positions = IndicatorPainter.edgePositions;
        Shader.TileMode mode = Shader.TileMode.CLAMP;
        // vertical gradient across the edge's thickness
        paint.setShader(new LinearGradient(left, top, left, bottom, colors, positions, mode));
        canvas.save();
        canvas.concat(matrix2);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

    public final float computeAngle() {
        LineSegment lineSegment = this.path;
        // The angle comes from the slope and lies between -90 and 90 degrees; dy 1 over dx 1 gives
        // 45.
        return (float) Math.toDegrees(Math.atan((lineSegment.lineY - this.lineY) / (lineSegment.lineX - this.lineX)));
    }
}
