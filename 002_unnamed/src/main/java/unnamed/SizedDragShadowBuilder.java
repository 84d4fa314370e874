/*
 * Drag shadow builder that takes the shadow's size from a packed long and paints it by running a
 * DrawBlock against the platform canvas. While drawing, the new DrawParams is pointed at this
 * builder's density, a left-to-right direction, the wrapped canvas and the size. The earlier
 * values are put back afterwards.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

public final class SizedDragShadowBuilder extends View.DragShadowBuilder {
    public final ViewDensity density;
    public final long size;
    public final DrawBlock drawScope;

    public SizedDragShadowBuilder(ViewDensity density, long size, DrawBlock drawScope) {
        this.density = density;
        this.size = size;
        this.drawScope = drawScope;
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        DrawParams drawParams = new DrawParams();
        Canvas canvas3 = EmptyCanvas.EMPTY;
        CanvasWrapper canvasWrapper = new CanvasWrapper();
        canvasWrapper.internalCanvas = canvas;
        DrawParams2 drawParams2 = drawParams.drawParams;
        Density2 oldDensity = drawParams2.density;
        LayoutDirectionKind oldLayoutDirection = drawParams2.layoutDirection;
        DrawCanvas oldCanvas = drawParams2.canvas;
        long oldSize = drawParams2.size;
        drawParams2.density = this.density;
        drawParams2.layoutDirection = LayoutDirectionKind.Ltr;
        drawParams2.canvas = canvasWrapper;
        drawParams2.size = this.size;
        // Saving before the block and restoring after reverts any canvas state the block changes.
        canvasWrapper.save();
        this.drawScope.invoke(drawParams);
        canvasWrapper.restore();
        drawParams2.density = oldDensity;
        drawParams2.layoutDirection = oldLayoutDirection;
        drawParams2.canvas = oldCanvas;
        drawParams2.size = oldSize;
    }

    @Override
    public final void onProvideShadowMetrics(Point point, Point point2) {
        long size = this.size;
        // size packs two float bit patterns, with width in the high 32 bits and height in the low
        // 32.
        float f = Float.intBitsToFloat((int)(size >> 32));
        Density2 density2 = this.density;
        int width = density2.roundToPx(density2.toDp(f));
        int height = density2.roundToPx(density2.toDp(Float.intBitsToFloat((int)(size & 0xFFFFFFFFL))));
        point.set(width, height);
        // The touch point is the centre by integer division, so a 101 by 51 shadow is touched at
        // (50, 25).
        point2.set(width / 2, height / 2);
    }
}
