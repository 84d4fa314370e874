/*
 * An image view that draws its drawable as a horizontal row of tiles. Each tile is scaled to fit
 * the padded content area, the centered tile is fully opaque and the others are drawn at alpha
 * 160. The image setters and size or frame changes call updateScale, which caches the drawable
 * size, the content size and the fit scale. onDraw uses those cached values through drawTiles,
 * which takes a fast bitmap path or falls back to drawTile. onMeasure derives a size from the
 * drawable's aspect ratio, and applyAspectSize then clamps it to the maxWidth and maxHeight
 * attributes.
 */
package com.lorsaza.gphone.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.BaseView;
import unnamed.DisplayPermissionUtils;
import unnamed.Styleables;

public class blBoundedTileHorzImageView extends BaseView {

    /**
     * Pixel caps read from Styleables.bounded; 0 means no cap.
     */
    public int maxWidth;
    public int maxHeight;
    /**
     * The content size without padding, as it was when updateScale last recomputed the scale.
     */
    public int viewWidth;
    public int viewHeight;
    public Matrix matrix;
    public Paint paint;
    /**
     * The drawable size used for the cached scale; 0 makes drawTiles draw nothing.
     */
    public int drawableWidth;
    public int drawableHeight;
    /**
     * True only while drawTiles runs, so that alpha changes made on the drawable during drawing do
     * not trigger a redraw.
     */
    public boolean drawing;
    /**
     * The smaller of the two fit ratios, so one tile fits both the content width and the content
     * height.
     */
    public float scale;

    public blBoundedTileHorzImageView(Context context) {
        super(context);
        init(null);
    }

    public blBoundedTileHorzImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(attrs);
    }

    // scale type changes are ignored, tiles are laid out by this view
    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
    }

    @Override
    public void setImageDrawable(final Drawable drawable) {
        super.setImageDrawable(drawable);
        updateScale();
    }

    @Override
    public void setImageResource(final int resId) {
        super.setImageResource(resId);
        updateScale();
    }

    @Override
    public void setImageURI(final Uri uri) {
        super.setImageURI(uri);
        updateScale();
    }

    @Override
    public final boolean setFrame(final int frameLeft, final int frameTop, final int frameRight, final int frameBottom) {
        boolean changed = super.setFrame(frameLeft, frameTop, frameRight, frameBottom);
        if (changed) {
            updateScale();
        }
        return changed;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateScale();
    }

    /**
     * Ignores invalidation while the tiles are being drawn.
     */
    @Override
    public final void invalidateDrawable(final Drawable drawable) {
        if (!drawing) {
            super.invalidateDrawable(drawable);
        }
    }

    public final void init(AttributeSet attrs) {
        viewWidth = 0;
        viewHeight = 0;
        matrix = new Matrix();
        drawableWidth = 0;
        drawableHeight = 0;
        scale = 1f;
        // One paint is shared by every bitmap tile; its alpha is set again before each tile is
        // drawn.
        paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        if (attrs != null) {
            final TypedArray styledAttributes = getContext().
                    obtainStyledAttributes(attrs, Styleables.bounded);
            maxWidth = styledAttributes.getDimensionPixelSize(1, 0);
            maxHeight = styledAttributes.getDimensionPixelSize(0, 0);
            styledAttributes.recycle();
        } else {
            maxWidth = 0;
            maxHeight = 0;
        }
    }

    /**
     * Recomputes the scale only when the drawable size or the content size has changed. Example: a
     * 100x50 drawable in 400x100 of content gives sx 4 and sy 2, so the scale is 2 and each tile
     * is 200x100.
     */
    public final void updateScale() {
        if (matrix != null && getDrawable() != null) {
            int dw, dh;
            final Drawable drawable = getDrawable();
            // A bitmap's pixel size is used because drawTiles draws the bitmap itself through the
            // matrix. The drawable's intrinsic size can be density-scaled.
            if (drawable instanceof BitmapDrawable) {
                final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null) {
                    dw = bitmap.getWidth();
                    dh = bitmap.getHeight();
                } else {
                    dw = drawable.getIntrinsicWidth();
                    dh = drawable.getIntrinsicHeight();
                }
            } else {
                dw = drawable.getIntrinsicWidth();
                dh = drawable.getIntrinsicHeight();
            }
            int vw = getWidth() - getPaddingLeft() - getPaddingRight();
            int vh = getHeight() - getPaddingTop() - getPaddingBottom();
            if (dw != drawableWidth || dh != drawableHeight ||
                    vw != viewWidth || vh != viewHeight) {
                drawableWidth = dw;
                drawableHeight = dh;
                viewWidth = vw;
                viewHeight = vh;
                float sx = (float) vw / (float) dw;
                float sy = (float) vh / (float) dh;
                scale = Math.min(sx, sy);
            }
        }
    }

    public final void drawTiles(final Canvas canvas) {
        if (drawableWidth == 0 || drawableHeight == 0) {
            return;
        }
        final Drawable drawable = getDrawable();
        if (drawable == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        drawing = true;
        // Recording the count lets restoreToCount undo the clip, the translate and any save that
        // is still open.
        int saveCounter = canvas.getSaveCount();
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        canvas.translate(getPaddingLeft(), getPaddingTop());
        // The distance between the starts of two neighbouring tiles: the scaled tile width plus
        // the value from DisplayPermissionUtils.dpToPx.
        float scaledTileStep = DisplayPermissionUtils.dpToPx(0.0f) + drawableWidth * scale;
        float scaledHeight = drawableHeight * scale;
        // realHead is the x where a centered tile would start, and drawHead centers the tiles
        // vertically. Example: a content width of 400, a step of 200, a content height of 100 and
        // a tile height of 100 give realHead 100 and drawHead 0.
        float realHead = Math.round((viewWidth - scaledTileStep) * .5f);
        float drawHead = Math.round((viewHeight - scaledHeight) * .5f);
        int paddingStart = 0;
        int paddingEnd = viewWidth;
        int centerPos = 0;
        // step back from the centered tile to the first one, counting
        // how many tiles come before the centered one
        while (realHead > paddingStart) {
            realHead -= scaledTileStep;
            ++centerPos;
        }
        if (drawable instanceof BitmapDrawable) {
            final BitmapDrawable bitmapDrawable = ((BitmapDrawable) drawable);
            if (bitmapDrawable.getBitmap() != null) {
                // draw the bitmap directly with the shared paint
                final Bitmap holded = bitmapDrawable.getBitmap();
                // The counter i counts the tiles drawn, so the tile where i equals centerPos is
                // the centered one.
                for (int i = 0; realHead < paddingEnd; realHead += scaledTileStep, ++i) {
                    matrix.reset();
                    matrix.setScale(scale, scale);
                    matrix.postTranslate(realHead, drawHead);
                    canvas.save();
                    canvas.concat(matrix);
                    if (i != centerPos) {
                        paint.setAlpha(160);
                        canvas.drawBitmap(holded, 0.0f, 0.0f, paint);
                    } else {
                        paint.setAlpha(255);
                        canvas.drawBitmap(holded, 0.0f, 0.0f, paint);
                    }
                    canvas.restore();
                }
            } else {
                // no bitmap, draw through the drawable itself
                drawTile(canvas, drawable, centerPos, realHead, paddingEnd, scaledTileStep, drawHead);
            }
        } else {
            // other drawable, draw through the drawable itself
            drawTile(canvas, drawable, centerPos, realHead, paddingEnd, scaledTileStep, drawHead);
        }
        // Restoring the canvas before clearing the flag keeps invalidations ignored until drawing
        // is fully done.
        canvas.restoreToCount(saveCounter);
        drawing = false;
    }

    /**
     * Draws the same row as the bitmap path, but through the drawable's own draw call inside its
     * bounds, with the matrix applied to scale and place each tile.
     */
    public final void drawTile(Canvas canvas, Drawable drawable, int center, float realHead, float paddingEnd, float scaledTileStep, float drawHead) {
        // The alpha is read once, so every dimmed tile can put it back after drawing and the
        // centered tile is drawn with it.
        int alpha = drawable.getAlpha();
        for (int i = 0; realHead < paddingEnd; realHead += scaledTileStep, ++i) {
            matrix.reset();
            matrix.setScale(scale, scale);
            matrix.postTranslate(realHead, drawHead);
            canvas.save();
            canvas.concat(matrix);
            if (i != center) {
                drawable.setAlpha(160);
                drawable.draw(canvas);
                if (alpha != Integer.MAX_VALUE) {
                    drawable.setAlpha(alpha);
                } else {
                    drawable.setAlpha(255);
                }
            } else {
                drawable.draw(canvas);
            }
            canvas.restore();
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // The layout editor preview uses the plain image drawing instead of tiles.
        if (isInEditMode()) {
            // preview
            try {
                super.onDraw(canvas);
            } catch (Throwable ignored) {
            }
            return;
        }
        // Any failure while drawing is swallowed, which leaves this frame blank instead of
        // throwing out of onDraw.
        try {
            drawTiles(canvas);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Derives the view size from the drawable's aspect ratio and passes it to applyAspectSize for
     * clamping. It falls back to the normal measure when there is no drawable or the drawable has
     * a zero intrinsic size.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final Drawable foundDrawable = getDrawable();
        if (foundDrawable == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int intrinsicHeight = foundDrawable.getIntrinsicHeight();
        int intrinsicWidth = foundDrawable.getIntrinsicWidth();
        if (intrinsicHeight == 0 || intrinsicWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        final int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // When both modes are EXACTLY, neither early branch returns, so the size is still derived
        // from the aspect ratio further down.
        if (widthMode == MeasureSpec.EXACTLY) {
            if (heightMode != MeasureSpec.EXACTLY) {
                // Example: an exact width of 300 and a 100x50 drawable give ceil(300*50/100) =
                // 150. That height is capped at the width.
                int calculatedHeight = (int)
                        Math.ceil((float) maxWidth * (float) intrinsicHeight
                                / (float) intrinsicWidth);
                applyAspectSize(maxWidth, Math.min(calculatedHeight, maxWidth));
                return;
            }
        } else if (heightMode == MeasureSpec.EXACTLY) {
            int newWidthSize = (int)
                    Math.ceil((float) maxHeight * (float) intrinsicWidth
                            / (float) intrinsicHeight);
            applyAspectSize(Math.min(maxHeight, newWidthSize), maxHeight);
            return;
        }
        // With no constraints at all, both sides become the drawable's shorter side; a 100x50
        // drawable measures as 50x50.
        if (widthMode == MeasureSpec.UNSPECIFIED &&
                heightMode == MeasureSpec.UNSPECIFIED) {
            int side = Math.min(intrinsicHeight, intrinsicWidth);
            applyAspectSize(side, Math.min(intrinsicHeight, side));
            return;
        }
        // For constrained sizes that are not exact, the longer side of the drawable takes the full
        // available size, and the other side follows the ratio, capped at that size.
        if (intrinsicWidth >= intrinsicHeight) {
            int suggestHeight = Math.min((int)
                            Math.ceil((float) maxWidth * (float) intrinsicHeight / (float) intrinsicWidth), maxWidth);
            applyAspectSize(maxWidth, suggestHeight);
        } else {
            int suggestWidth = Math.min(maxHeight, (int)
                    Math.ceil((float) maxHeight * (float) intrinsicWidth / (float) intrinsicHeight));
            applyAspectSize(suggestWidth, maxHeight);
        }
    }

    /**
     * Scales the proposed size down to maxWidth and then to maxHeight while keeping the proposed
     * aspect ratio, using +0.5 to round to the nearest pixel. Example: a proposed 600x300 with
     * maxWidth 400 and no height cap gives 400x200.
     */
    public final void applyAspectSize(int limitWidth, int limitHeight) {
        double targetAspectRatio = (double) limitWidth / limitHeight;
        int adjustedWidth;
        int adjustedHeight;
        boolean shouldApplyLimit;
        if (maxWidth > 0 && maxWidth < limitWidth) {
            adjustedWidth = maxWidth;
            adjustedHeight = (int) (maxWidth / targetAspectRatio + 0.5);
            shouldApplyLimit = true;
        } else {
            adjustedWidth = -1;
            adjustedHeight = -1;
            shouldApplyLimit = false;
        }
        // The height cap is checked against the width-capped height when the width cap applied,
        // and otherwise against the proposed height.
        if (maxHeight > 0 && (shouldApplyLimit ? maxHeight < adjustedHeight : maxHeight < limitHeight)) {
            adjustedWidth = (int) (targetAspectRatio * maxHeight + 0.5);
            // This branch never sets a width larger than the proposed width.
            if (adjustedWidth > limitWidth) {
                adjustedWidth = limitWidth;
            }
            adjustedHeight = maxHeight;
            shouldApplyLimit = true;
        }
        setMeasuredDimension(shouldApplyLimit ? adjustedWidth : limitWidth,
                shouldApplyLimit ? adjustedHeight : limitHeight);
    }
}
