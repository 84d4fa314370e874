/*
 * Draws the shape painted by the superclass with a text label centered on it, scaled about a pivot
 * and shifted sideways so it stays inside anchorRect. draw saves the canvas, applies the scale and
 * a translation from computeHorizontalShift and verticalOffset, lets the superclass paint the
 * shape, then draws the text, and restores the canvas. The intrinsic size comes from the text size
 * and the measured text width plus padding, each raised to its minimum. When updateShape is set,
 * every bounds change rebuilds the shape with a triangle whose position depends on the same
 * horizontal shift.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

public final class ChipTextDrawable extends DrawableImpl {
    public int horizontalPadding;
    public int verticalOffset;
    public int minHeight;
    public int minWidth;
    public int horizontalMargin;
    public int horizontalOffset;
    public CharSequence text;
    public final Paint.FontMetrics fontMetrics;
    public final Context context;
    public final TextDelegate textDelegate;
    public final LayoutChangeListener stateListener;
    public final Rect anchorRect;
    public float pivotY;
    public float scaleX;
    public float scaleY;
    public float pivotX;
    public boolean updateShape;
    public float alpha;

    /**
     * Starts unscaled, pivoted at the center and fully opaque; the paint takes the display density
     * so text is sized for the screen.
     */
    public ChipTextDrawable(final Context context, final int styleRes) {
        super(context, null, 0, styleRes);
        this.fontMetrics = new Paint.FontMetrics();
        this.textDelegate = new TextDelegate(this);
        this.stateListener = new LayoutChangeListener(this, (byte) 3);
        this.anchorRect = new Rect();
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.pivotX = 0.5f;
        this.pivotY = 0.5f;
        this.alpha = 1.0f;
        this.context = context;
        final TextDelegate textDelegate = this.textDelegate;
        final float density = context.getResources().getDisplayMetrics().density;
        final TextPaint paint = textDelegate.paint;
        paint.density = density;
        // With CENTER alignment, the x passed to drawText in draw, bounds.centerX(), is the middle
        // of the text rather than its left edge.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        final float computeHorizontalShift = this.computeHorizontalShift();
        final double offset = this.verticalOffset;
        // Scaling is applied before the translation, so the translation below is also multiplied
        // by scaleX and scaleY.
        canvas.scale(this.scaleX, this.scaleY, getBounds().left + getBounds().width() * this.pivotX, getBounds().top + getBounds().height() * this.pivotY);
        // The vertical move is -(offset·√2 − offset), about −0.414·offset; with verticalOffset 10
        // everything is drawn about 4.14 px higher.
        canvas.translate(computeHorizontalShift, (float) -(offset * 1.4142135623730951 - offset));
        super.draw(canvas);
        if (this.text != null) {
            final Rect bounds = this.getBounds();
            final TextPaint paint = this.textDelegate.paint;
            paint.getFontMetrics(this.fontMetrics);
            // Baseline that centers the glyphs vertically: ascent is negative, so with centerY 50,
            // ascent −20 and descent 6 the baseline is 50 − (−14)/2 = 57, truncated to int.
            final float textY = (float) (int) (bounds.centerY() - (this.fontMetrics.descent + this.fontMetrics.ascent) / 2.0f);
            final TextDelegate textDelegate = this.textDelegate;
            // Only when an appearance is set is the paint refreshed from the drawable state and
            // given the alpha; otherwise the paint is used as it stands.
            if (textDelegate.appearance != null) {
                textDelegate.paint.drawableState = this.getState();
                final TextDelegate textDelegate2 = this.textDelegate;
                final ddl appearance = textDelegate2.appearance;
                final TextPaint paint2 = this.textDelegate.paint;
                final TextDelegate textDelegate3 = this.textDelegate;
                appearance.updateDrawState(this.context, paint2, textDelegate3.fontCallback);
                paint.setAlpha((int) (255.0f * this.alpha));
            }
            final CharSequence text = this.text;
            canvas.drawText(text, 0, text.length(), (float) bounds.centerX(), textY, paint);
        }
        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        // The larger of text size and minHeight, truncated; e.g. 14.5 and 12 give 14.
        return (int) Math.max(this.textDelegate.paint.getTextSize(), (float) this.minHeight);
    }

    @Override
    public final int getIntrinsicWidth() {
        float width = 0.0f;
        final int padding = this.horizontalPadding * 2;
        if (this.text != null) {
            final String string = this.text.toString();
            final TextDelegate textDelegate = this.textDelegate;
            // The measured width is cached in the delegate and reused until textWidthDirty is set
            // again; a fresh measurement clears the flag.
            if (!textDelegate.textWidthDirty) {
                width = textDelegate.textWidth;
            } else {
                final Paint paint = textDelegate.paint;
                if (string != null) {
                    width = paint.measureText((CharSequence) string, 0, string.length());
                }
                textDelegate.textWidth = width;
                if (string != null) {
                    final float ascent = paint.getFontMetrics().ascent;
                }
                textDelegate.textWidthDirty = false;
                width = textDelegate.textWidth;
            }
        }
        // Padding counts on both sides: horizontalPadding 8 and text width 30.5 give 46.5, and
        // with minWidth 40 the result is 46.
        return (int) Math.max(padding + width, this.minWidth);
    }

    @Override
    public final void onBoundsChange(final Rect rect) {
        super.onBoundsChange(rect);
        // Only when updateShape is set does a bounds change replace the shape model with one
        // carrying a new corner shape.
        if (this.updateShape) {
            final EventBuilder builder = this.getShapeAppearanceModel().getBuilder();
            builder.experimentIdsClear = buildCornerShape();
            this.setShapeAppearanceModel(builder.toBuilder());
        }
    }

    public final ShapeAppearance buildCornerShape() {
        final float computeHorizontalShift = this.computeHorizontalShift();
        // Half of the width left over after removing the triangle's span offset·√2; with width 100
        // and verticalOffset 10 this is (100 − 14.14)/2 ≈ 42.93, and it bounds the triangle
        // position in both directions.
        final double verticalOffset = (this.getBounds().width() - this.verticalOffset * 1.4142135623730951) / 2.0;
        // The position is the negated shift clamped to ±half; a shift of −50 gives 50, clamped to
        // 42.93.
        return new ShapeAppearance(new TriangleShape(this.verticalOffset), Math.min(Math.max(-computeHorizontalShift, (float) -verticalOffset), (float) verticalOffset));
    }

    // Shift needed to keep the drawable inside the anchor rect.
    public final float computeHorizontalShift() {
        final int horizontalMarginBetweenVisibleAndAccessibleBounds = this.horizontalMargin;
        final Rect anchorRect = this.anchorRect;
        // A negative value means the right edge, with margin and offset, sticks out past the
        // anchor: anchor right 100, bounds right 110, both 0 gives −10.
        if (anchorRect.right - this.getBounds().right - horizontalMarginBetweenVisibleAndAccessibleBounds - this.horizontalOffset < 0) {
            return anchorRect.right - this.getBounds().right - horizontalMarginBetweenVisibleAndAccessibleBounds - this.horizontalOffset;
        }
        // A positive value means the left edge sticks out past the anchor's left; the right check
        // wins when both apply, and 0 is returned when it fits.
        if (anchorRect.left - this.getBounds().left - horizontalMarginBetweenVisibleAndAccessibleBounds + this.horizontalOffset > 0) {
            return anchorRect.left - this.getBounds().left - horizontalMarginBetweenVisibleAndAccessibleBounds + this.horizontalOffset;
        }
        return 0.0f;
    }
}
