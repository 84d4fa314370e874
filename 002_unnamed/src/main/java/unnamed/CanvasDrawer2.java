/*
 * Drawing interface: beginDraw and endDraw bracket a pass, save and restoreCanvas bracket changes
 * to state, and rotate, scale, translate and setMatrix change the transform. The remaining methods
 * draw shapes, bitmaps, pictures and text, most of them taking a DataDecoder as their final
 * argument. drawRecord is the one static helper, and it builds a clip from a Rect2.
 */
package unnamed;

public interface CanvasDrawer2 {
    void beginDraw();

    void clipRect(float f, float f2, float f3, float f4, int i);

    void drawArc(float f, float f2, float f3, float f4, DataDecoder dataDecoder);

    void drawBitmap(BitmapSource bitmapSource, DataDecoder dataDecoder);

    void drawCircle(float f, long j, DataDecoder dataDecoder);

    void drawImage(BitmapSource bitmapSource, long j, long j2, long j3, DataDecoder dataDecoder);

    void drawLine(long j, long j2, DataDecoder dataDecoder);

    void drawOval(float f, float f2, float f3, float f4, float f5, float f6, DataDecoder dataDecoder);

    void drawPicture(PathWrapper pathWrapper);

    void drawRect(Rect2 rect2, DataDecoder dataDecoder);

    void drawRoundRect(float f, float f2, float f3, float f4, float f5, float f6, DataDecoder dataDecoder);

    void drawText(PathWrapper pathWrapper, DataDecoder dataDecoder);

    void endDraw();

    void restoreCanvas();

    void rotate(float f);

    void save();

    void scale(float f, float f2);

    void setMatrix(float[] fArr);

    void translate(float f, float f2);

    /**
     * Passes the rectangle's edges to clipRect in left, top, right, bottom order, with 1 as the
     * final int argument.
     */
    static void drawRecord(CanvasDrawer2 canvasDrawer2, Rect2 rect2) {
        canvasDrawer2.clipRect(rect2.left, rect2.top, rect2.right, rect2.bottom, 1);
    }
}
