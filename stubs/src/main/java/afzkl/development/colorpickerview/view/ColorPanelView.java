package afzkl.development.colorpickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ColorPanelView of the colorpickerview library (not served): a rectangle filled
 * with one colour inside a thin grey border.
 */
public class ColorPanelView extends View {
    private final Paint borderPaint = new Paint();
    private final Paint colorPaint = new Paint();
    private final float borderWidth;

    public ColorPanelView(Context context) {
        this(context, null);
    }

    public ColorPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderWidth = getResources().getDisplayMetrics().density;
        borderPaint.setColor(0xFF6E6E6E);
        colorPaint.setColor(0xFF000000);
    }

    /** Fills the panel with this colour. */
    public void setColor(int color) {
        colorPaint.setColor(color);
        invalidate();
    }

    public int getColor() {
        return colorPaint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom(), borderPaint);
        canvas.drawRect(getPaddingLeft() + borderWidth, getPaddingTop() + borderWidth,
                getWidth() - getPaddingRight() - borderWidth, getHeight() - getPaddingBottom() - borderWidth,
                colorPaint);
    }
}
