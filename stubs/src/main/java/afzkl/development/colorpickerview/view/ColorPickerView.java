package afzkl.development.colorpickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the ColorPickerView of the colorpickerview library (not served): a
 * saturation/value square, a hue bar on its right and, when enabled, an alpha bar below. Touching
 * or dragging in a part picks that component and tells the listener the new colour.
 */
public class ColorPickerView extends View {
    /** Told each time the user picks a colour. */
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private static final int PANEL_SV = 0;
    private static final int PANEL_HUE = 1;
    private static final int PANEL_ALPHA = 2;

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF svRect = new RectF();
    private final RectF hueRect = new RectF();
    private final RectF alphaRect = new RectF();
    private final float[] hsv = {0f, 0f, 0f};
    private int alpha = 0xFF;
    private boolean alphaSliderVisible;
    private int touchedPanel = -1;
    private OnColorChangedListener listener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(2 * density);
        markerPaint.setColor(0xFFFFFFFF);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    /** Shows or hides the alpha bar; while hidden, colours keep full alpha. */
    public void setAlphaSliderVisible(boolean visible) {
        if (alphaSliderVisible != visible) {
            alphaSliderVisible = visible;
            if (!visible) {
                alpha = 0xFF;
            }
            requestLayout();
            invalidate();
        }
    }

    public boolean getAlphaSliderVisible() {
        return alphaSliderVisible;
    }

    /** The colour picked now, alpha included. */
    public int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }

    /** Shows this colour without telling the listener. */
    public void setColor(int color) {
        alpha = alphaSliderVisible ? Color.alpha(color) : 0xFF;
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    /** Shows this colour, and tells the listener too when callback is set. */
    public void setColor(int color, boolean callback) {
        setColor(color);
        if (callback && listener != null) {
            listener.onColorChanged(getColor());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float bars = 30 * density + (alphaSliderVisible ? 30 * density : 0);
        int height = (int) (width - 30 * density + (alphaSliderVisible ? 30 * density : 0));
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, Math.max(height, (int) bars));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float gap = 10 * density;
        float bar = 20 * density;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = w - getPaddingRight();
        float bottom = h - getPaddingBottom() - (alphaSliderVisible ? bar + gap : 0);
        svRect.set(left, top, right - bar - gap, bottom);
        hueRect.set(right - bar, top, right, bottom);
        alphaRect.set(left, bottom + gap, right, bottom + gap + bar);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (svRect.width() <= 0 || svRect.height() <= 0) {
            return;
        }
        int pure = Color.HSVToColor(new float[]{hsv[0], 1f, 1f});
        Shader value = new LinearGradient(svRect.left, svRect.top, svRect.left, svRect.bottom,
                0xFFFFFFFF, 0xFF000000, Shader.TileMode.CLAMP);
        Shader saturation = new LinearGradient(svRect.left, svRect.top, svRect.right, svRect.top,
                0xFFFFFFFF, pure, Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(svRect, paint);

        int[] hues = new int[361];
        for (int i = 0; i <= 360; i++) {
            hues[i] = Color.HSVToColor(new float[]{360 - i, 1f, 1f});
        }
        paint.setShader(new LinearGradient(hueRect.left, hueRect.top, hueRect.left, hueRect.bottom,
                hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(hueRect, paint);

        if (alphaSliderVisible) {
            int color = Color.HSVToColor(hsv);
            paint.setShader(new LinearGradient(alphaRect.left, alphaRect.top, alphaRect.right, alphaRect.top,
                    color, color & 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawRect(alphaRect, paint);
        }
        paint.setShader(null);

        float x = svRect.left + hsv[1] * svRect.width();
        float y = svRect.top + (1f - hsv[2]) * svRect.height();
        canvas.drawCircle(x, y, 5 * density, markerPaint);
        float hy = hueRect.top + (360f - hsv[0]) / 360f * hueRect.height();
        canvas.drawRect(hueRect.left, hy - density, hueRect.right, hy + density, markerPaint);
        if (alphaSliderVisible) {
            float ax = alphaRect.left + (0xFF - alpha) / 255f * alphaRect.width();
            canvas.drawRect(ax - density, alphaRect.top, ax + density, alphaRect.bottom, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (svRect.contains(x, y)) {
                    touchedPanel = PANEL_SV;
                } else if (hueRect.contains(x, y)) {
                    touchedPanel = PANEL_HUE;
                } else if (alphaSliderVisible && alphaRect.contains(x, y)) {
                    touchedPanel = PANEL_ALPHA;
                } else {
                    touchedPanel = -1;
                    return false;
                }
                pick(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchedPanel >= 0) {
                    pick(x, y);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean handled = touchedPanel >= 0;
                touchedPanel = -1;
                return handled;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void pick(float x, float y) {
        if (touchedPanel == PANEL_SV) {
            hsv[1] = clamp((x - svRect.left) / svRect.width());
            hsv[2] = 1f - clamp((y - svRect.top) / svRect.height());
        } else if (touchedPanel == PANEL_HUE) {
            hsv[0] = 360f - clamp((y - hueRect.top) / hueRect.height()) * 360f;
        } else {
            alpha = 0xFF - Math.round(clamp((x - alphaRect.left) / alphaRect.width()) * 0xFF);
        }
        invalidate();
        if (listener != null) {
            listener.onColorChanged(getColor());
        }
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }
}
