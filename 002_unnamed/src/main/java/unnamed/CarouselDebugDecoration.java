/*
 * Draws one debug line per entry of items over a carousel RecyclerView, along the axis chosen by
 * the layout manager's 矙() flag. The line's two ends come from the layout manager's 鸑
 * CarouselSnapper, whose type decides which padding or parent edge is read. The stroke width is
 * reloaded from a dimension resource on every draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends ItemDecorationBase {
    public final Paint linePaint = new Paint();
    public final List items = Collections.unmodifiableList(new ArrayList<>());

    public CarouselDebugDecoration() {
        // This 5.0f width lasts only until drawItemOverlay replaces it with the dimension
        // resource.
        linePaint.setStrokeWidth(5.0f);
        linePaint.setColor(-65281);
    }

    @Override // unnamed.ItemDecorationBase
    public final void drawItemOverlay(Canvas canvas, RecyclerView recyclerView) {
        float dimension = recyclerView.getResources().getDimension(R.dimen.mtrl_high_ripple_pressed_alpha);
        Paint paint = this.linePaint;
        paint.setStrokeWidth(dimension);
        for (Object item : this.items) {
            // getClass() acts as a null check: a null entry throws NullPointerException here.
            item.getClass();
            // The fraction is fixed at 0.0f for every item.
            paint.setColor(ColorInterpolator.interpolate(0.0f, -65281, -16776961));
            int start = 0;
            // A true result draws a vertical line at x 0 from start to end; false draws a
            // horizontal line at y 0.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).矙()) {
                CarouselSnapper carouselSnapper = ((CarouselLayoutManager) recyclerView.getLayoutManager()).鸑;
                // On the vertical path, type 0 keeps start at 0 and any other type uses the bottom
                // padding.
                switch (carouselSnapper.type) {
                    case 0:
                        break;
                    default:
                        start = carouselSnapper.layoutManager.getPaddingBottom();
                        break;
                }
                CarouselSnapper carouselSnapper2 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).鸑;
                int end;
                // End is parentBottom for type 0, otherwise parentBottom minus top padding, so
                // 1920 and 40 give 1880.
                switch (carouselSnapper2.type) {
                    case 0:
                        end = carouselSnapper2.layoutManager.parentBottom;
                        break;
                    default:
                        LayoutManagerHelper layoutManagerHelper2 = carouselSnapper2.layoutManager;
                        end = layoutManagerHelper2.parentBottom - layoutManagerHelper2.getPaddingTop();
                        break;
                }
                canvas.drawLine(0.0f, start, 0.0f, end, paint);
            } else {
                CarouselSnapper carouselSnapper3 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).鸑;
                // On the horizontal path, type 0 starts at the right padding and other types keep
                // 0.
                switch (carouselSnapper3.type) {
                    case 0:
                        start = carouselSnapper3.layoutManager.getPaddingRight();
                        break;
                    default:
                        break;
                }
                CarouselSnapper carouselSnapper4 = ((CarouselLayoutManager) recyclerView.getLayoutManager()).鸑;
                int end;
                // End is parentRight minus left padding for type 0, so 1080 and 32 give 1048;
                // otherwise it is parentRight.
                switch (carouselSnapper4.type) {
                    case 0:
                        LayoutManagerHelper layoutManagerHelper4 = carouselSnapper4.layoutManager;
                        end = layoutManagerHelper4.parentRight - layoutManagerHelper4.getPaddingLeft();
                        break;
                    default:
                        end = carouselSnapper4.layoutManager.parentRight;
                        break;
                }
                canvas.drawLine(start, 0.0f, end, 0.0f, paint);
            }
        }
    }
}
