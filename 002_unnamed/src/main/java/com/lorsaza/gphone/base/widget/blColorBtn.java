/*
 * A color swatch view that draws a filled square or circle with a gray border. Behind translucent
 * colors it shows a light and dark checker pattern. init sets the defaults, the paints and the
 * checker drawable. onSizeChanged sizes the checker and builds the shader that the circle shape
 * uses. onDraw paints the layers in order: checker, then fill, then border. setColor and setCircle
 * update the state and ask for a redraw.
 */
package com.lorsaza.gphone.base.widget;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.CheckerDrawable;
import unnamed.ScreenUtils;

public class blColorBtn extends FrameLayout {

	public byte shape; // 1 square, 2 circle
	public int color;
	public int strokeColor;
	/**
	 * The border width in pixels, 3dp after density conversion; below half a pixel no border is
	 * drawn.
	 */
	public float strokeWidth;
	public Paint fillPaint;
	public Paint borderPaint;
	public Paint bitmapPaint;
	/**
	 * Drawn directly for the square shape; for the circle, its bitmap becomes the bitmapPaint
	 * shader.
	 */
	public CheckerDrawable checkerDrawable;

	public blColorBtn(Context context) {
		super(context);
		init();
	}

	public blColorBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
	}

	@Override
	public final void onDraw(Canvas canvas) {
		final int viewWidth = getWidth();
		final int viewHeight = getHeight();
		if (viewWidth == 0 || viewHeight == 0) {
			return;
		}
		if (shape == 2) {
			// circle
            final float cx = viewWidth / 2.0f;
            final float cy = viewHeight / 2.0f;
            // Example: a 48x40 view with a stroke of 6 gives an outer radius of 20 and an inner
            // radius of 14. The stroke is drawn at radius 17, so it covers 14 to 20 and stays
            // inside the view.
            final float outerRadius = Math.min(viewWidth, viewHeight) / 2.0f;
            final float innerRadius = outerRadius - strokeWidth;
            // The checker is drawn only under colors that are not fully opaque, and it comes first
            // so a translucent fill shows it through.
            if (Color.alpha(color) != 255) {
            	canvas.drawCircle(cx, cy, innerRadius, bitmapPaint);
            }
            if (Color.alpha(color) > 0) {
            	canvas.drawCircle(cx, cy, innerRadius, fillPaint);
            }
            if (strokeWidth >= .5f && Color.alpha(strokeColor) > 0) {
                canvas.drawCircle(cx, cy, outerRadius - strokeWidth / 2.0f, borderPaint);
            }
		} else {
			// square
			if (Color.alpha(color) != 255) {
				checkerDrawable.draw(canvas);
			}
            if (Color.alpha(color) > 0) {
            	// The fill is inset by the full stroke width, and the border rectangle is inset by
            	// half of it, because a stroke is centered on its path.
            	canvas.drawRect(strokeWidth, strokeWidth, viewWidth - strokeWidth,
            			viewHeight - strokeWidth, fillPaint);
            }
            if (strokeWidth >= .5f && Color.alpha(strokeColor) > 0) {
            	canvas.drawRect(strokeWidth / 2.0f, strokeWidth / 2.0f,
            			viewWidth - strokeWidth / 2.0f, viewHeight - strokeWidth / 2.0f,
                    borderPaint);
            }
		}
		super.onDraw(canvas);
	}

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The checker bounds and shader are rebuilt on every non-zero size change, so the pattern
        // always covers the view.
        if (w != 0 && h != 0) {
            checkerDrawable.setBounds(0, 0, w, h);
            bitmapPaint.setShader(new BitmapShader(checkerDrawable.bitmap,
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    public final void setColor(final int color) {
		this.color = color;
		// The paint is updated together with the field, because onDraw reads the alpha from the
		// field and paints with the paint.
		fillPaint.setColor(color);
		invalidate();
	}

	/**
	 * Make color button shape as a circle
	 */
	public final void setCircle() {
		shape = 2; // circle
		invalidate();
	}

	public final void init() {
		if (isInEditMode()) {
			// In the layout editor preview, the density must be set up before the dpToPx calls
			// below.
			ScreenUtils.initDensity(getContext());
		}
    	// FrameLayout skips onDraw by default, so without this the swatch would never be painted.
    	setWillNotDraw(false);
    	shape = 1; // square
    	color = 0xFFFFFFFF;
    	strokeColor = 0xA0808080;
    	strokeWidth = ScreenUtils.toPixels(3f);
    	fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG |
    			Paint.DITHER_FLAG);
    	fillPaint.setStyle(Paint.Style.FILL);
    	fillPaint.setColor(color);
    	borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG |
    			Paint.DITHER_FLAG);
    	borderPaint.setStyle(Paint.Style.STROKE);
    	borderPaint.setStrokeWidth(strokeWidth);
    	borderPaint.setColor(strokeColor);
    	bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    	// The checker square size is 5dp rounded to whole pixels, and it replaces the 10 set just
    	// above.
    	int checkerSize = ScreenUtils.dpToPx(5);
        CheckerDrawable checkerDrawable = new CheckerDrawable();
        checkerDrawable.checkerSize = 10;
        Paint lightPaint = checkerDrawable.lightPaint = new Paint();
        Paint darkPaint = checkerDrawable.darkPaint = new Paint();
        checkerDrawable.drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG |
                Paint.DITHER_FLAG);
        checkerDrawable.checkerSize = checkerSize;
        lightPaint.setColor(0xFFFFFFFF);
        darkPaint.setColor(0xFFCBCBCB);
        this.checkerDrawable = checkerDrawable;
	}
}
