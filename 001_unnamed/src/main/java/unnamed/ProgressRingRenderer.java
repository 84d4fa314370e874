/*
 * Draws a ring chart into a reused square bitmap: a background disc, up to three arcs sized as
 * fractions of maxValue, a number with its unit in the center, and a caption bent along the upper
 * inner edge. Paint colors are chosen once in the constructor. They come from the system dynamic
 * palette where DeviceChecks.isAtLeastS passes and the preference allows it, otherwise from a
 * fixed palette, each in a dark or light variant. Between calls, mode and strokeWidth record the
 * last size and stroke so text sizes are measured again only when one of them changes. The
 * returned bitmap may be the same object as last time and is overwritten by the next call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import com.lorsaza.gphone.acc.wnd.PrefWnd;

import java.lang.ref.WeakReference;

public final class ProgressRingRenderer {
    public final Paint arcPaint;
    public final Paint secondArcPaint;
    public final Paint thirdArcPaint;
    public final Paint backgroundPaint;

    public final TextPaint primaryTextPaint;
    public final TextPaint secondaryTextPaint;
    public final TextPaint captionPaint;

    public final Rect textBounds;
    public final RectF arcBounds;
    public final Path textPath;
    public final Canvas canvas;

    /**
     * Held weakly so the bitmap can be reclaimed between renders; a cleared reference simply leads
     * to a new allocation.
     */
    public WeakReference<Bitmap> bitmapRef;

    /**
     * The last size passed to renderBitmap, compared on each call to decide whether text sizes
     * must be measured again.
     */
    public int mode;
    public float strokeWidth;

    public ProgressRingRenderer(Context context) {
        Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint = arcPaint;
        secondArcPaint = new Paint(arcPaint);
        thirdArcPaint = new Paint(arcPaint);
        // Copies the stroke paint's flags, then switches to FILL so the background is a solid
        // disc.
        this.backgroundPaint = new Paint(arcPaint);
        backgroundPaint.setStyle(Paint.Style.FILL);
        TextPaint primaryTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        primaryTextPaint.setTextAlign(Paint.Align.CENTER);
        primaryTextPaint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
        this.primaryTextPaint = primaryTextPaint;
        secondaryTextPaint = new TextPaint(primaryTextPaint);
        secondaryTextPaint.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
        // Copies the condensed typeface and centered alignment; only its size differs, set during
        // rendering.
        captionPaint = new TextPaint(secondaryTextPaint);

        textBounds = new Rect();
        this.arcBounds = new RectF();
        textPath = new Path();
        canvas = new Canvas();
        bitmapRef = new WeakReference<Bitmap>(null);

        context = context.getApplicationContext();

        if (DeviceChecks.isAtLeastS() && PrefWnd.isSysColorsEnabled(context)) {
            if (ThemeUtil.isDarkTheme(context)) {
                backgroundPaint.setColor(context.getColor(android.R.color.system_neutral2_800));
                primaryTextPaint.setColor(context.getColor(android.R.color.system_neutral2_50));
                arcPaint.setColor(context.getColor(android.R.color.system_accent2_500));
                thirdArcPaint.setColor(context.getColor(android.R.color.system_accent2_300));
                secondArcPaint.setColor(context.getColor(android.R.color.system_accent3_400));
            } else {
                backgroundPaint.setColor(context.getColor(android.R.color.system_neutral2_50));
                primaryTextPaint.setColor(context.getColor(android.R.color.system_neutral2_800));
                arcPaint.setColor(context.getColor(android.R.color.system_accent1_500));
                thirdArcPaint.setColor(context.getColor(android.R.color.system_accent1_300));
                secondArcPaint.setColor(context.getColor(android.R.color.system_accent3_400));
            }
        } else {
            if (ThemeUtil.isDarkTheme(context)) {
                backgroundPaint.setColor(0xFF2E3038);
                primaryTextPaint.setColor(0xFFEFF0FB);
                arcPaint.setColor(0xFF6E7689);
                thirdArcPaint.setColor(0xFFA3ABC1);
                secondArcPaint.setColor(0xFFAC82B1);
            } else {
                backgroundPaint.setColor(0xFFEFF0FB);
                primaryTextPaint.setColor(0xFF2E3038);
                arcPaint.setColor(0xFF1973E7);
                thirdArcPaint.setColor(0xFF7DABFF);
                secondArcPaint.setColor(0xFFAC82B1);
            }
        }

        // Set after the palette branch so both secondary text paints follow whichever primary text
        // color was chosen.
        secondaryTextPaint.setColor(primaryTextPaint.getColor());
        captionPaint.setColor(primaryTextPaint.getColor());
    }

    /**
     * Builds square bounds centered at (center, center), so arcs are always centered in a square
     * canvas. For example, center 50 and radius 45 give bounds 5..95. Passing false for useCenter
     * strokes only the arc, with no wedge.
     */
    public final void drawArc(float center, float radius, float startAngle, float sweepAngle, Paint paint) {
        float inset = center - radius;
        arcBounds.top = inset;
        arcBounds.left = inset;
        arcBounds.right = arcBounds.bottom = center + radius;

        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
    }

    public final Bitmap renderBitmap(long primaryValue, long secondaryValue, long tertiaryValue, long maxValue,
                                     String primaryText, String secondaryText, int size) {
        boolean sizeChanged = this.mode != size;
        this.mode = size;

        float percentPrimary, percentSecondary, percentTertiary;
        // A non-positive maximum shows a full primary ring and hides the other two arcs. Otherwise
        // each value becomes a fraction: 30, 10 and 20 of 100 give 0.3, 0.1 and 0.2. Any negative
        // value gives 0.
        if (maxValue <= 0) {
            percentPrimary = 1.0f;
            percentSecondary = 0.0f;
            percentTertiary = 0.0f;
        } else {
            percentPrimary = (primaryValue >= 0) ? primaryValue / (float) maxValue : 0.0f;
            percentSecondary = (secondaryValue >= 0) ? secondaryValue / (float) maxValue : 0.0f;
            percentTertiary = (tertiaryValue >= 0) ? tertiaryValue / (float) maxValue : 0.0f;
        }

        float prevStrokeWidth = strokeWidth;
        strokeWidth = ScreenUtils.toPixels(5);

        arcPaint.setStrokeWidth(strokeWidth);
        secondArcPaint.setStrokeWidth(strokeWidth);
        thirdArcPaint.setStrokeWidth(strokeWidth);

        boolean widthChanged = (prevStrokeWidth != strokeWidth);

        int sizeClamped = Math.max(ScreenUtils.dpToPx(1),
                Math.min(size, ScreenUtils.dpToPx(150)));

        Bitmap existingBitmap = bitmapRef.get();
        Bitmap bitmap;
        // The bitmap is reused only when its width matches the clamped size. Otherwise the old one
        // is recycled and a new size-by-size ARGB_8888 bitmap is created.
        if (existingBitmap == null || existingBitmap.getWidth() != sizeClamped) {
            if (existingBitmap != null) {
                existingBitmap.recycle();
            }
            bitmapRef.clear();
            bitmap = Bitmap.createBitmap(sizeClamped, sizeClamped, Bitmap.Config.ARGB_8888);
            bitmapRef = new WeakReference<Bitmap>(bitmap);
        } else {
            bitmap = existingBitmap;
        }

        float sizeF = size / 2.0f;
        float radius = sizeF - strokeWidth / 2;

        canvas.setBitmap(bitmap);
        // Clears the reused bitmap to transparent so pixels from the previous render do not show
        // through.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);

        // In canvas angles 270 degrees is twelve o'clock, so arcs start at the top and run
        // clockwise.
        float startDegree = 270.0f;

        if (backgroundPaint.getAlpha() > 0) {
            canvas.drawCircle(sizeF, sizeF, radius, backgroundPaint);
        }

        if (thirdArcPaint.getAlpha() > 0 && percentTertiary > 0.0f) {
            float sweep = 360.0f * percentTertiary;
            drawArc(sizeF, radius, startDegree, sweep, thirdArcPaint);
            // With a tertiary fraction of 0.2 the sweep is 72 degrees and the next start becomes
            // (270+72)%360 = 342. Primary and secondary both begin there, so the secondary arc is
            // drawn over the start of the primary one.
            startDegree = (startDegree + sweep) % 360.0f;
        }

        if (arcPaint.getAlpha() > 0 && percentPrimary > 0.0f) {
            drawArc(sizeF, radius, startDegree, 360.0f * percentPrimary, arcPaint);
        }

        if (secondArcPaint.getAlpha() > 0 && percentSecondary > 0.0f) {
            drawArc(sizeF, radius, startDegree, 360.0f * percentSecondary, secondArcPaint);
        }

        final TextPaint primaryPaintLocal = this.primaryTextPaint;
        final TextPaint secondaryPaintLocal = this.secondaryTextPaint;
        final TextPaint captionPaintLocal = this.captionPaint;

        // Text sizes depend only on size and stroke width, so the measuring loop runs only when
        // one of them changed.
        if (sizeChanged || widthChanged) {
            // Half-width available for text inside the ring. For example, mode 200, stroke 10 and
            // a 3-unit gap of 6 give 100-10-6 = 84.
            int maxHorizontal = (int) (this.mode / 2.0f - strokeWidth - ScreenUtils.toPixels(3));
            float minTextSize = ScreenUtils.toPixels(8);

            // Scale the sample text to the inner width, then shrink until its diagonal fits the inner circle.
            primaryPaintLocal.setTextSize(512.0f);
            primaryPaintLocal.getTextBounds("1888.8", 0, 6, textBounds);
            // Scales the 512 size so the sample is about 2*maxHorizontal wide, 168 in the example.
            primaryPaintLocal.setTextSize(primaryPaintLocal.getTextSize() * (maxHorizontal + maxHorizontal) / textBounds.width());

            while (true) {
                primaryPaintLocal.getTextBounds("1888.8", 0, 6, textBounds);
                float w = textBounds.width();
                float h = textBounds.height();
                float diag2 = h * h + w * w;
                // The loop ends once the sample's diagonal is under the inner diameter (w²+h² <
                // (2*84)²), or when the next half-unit step would go below the minimum size.
                float maxDiag2 = maxHorizontal * 4 * maxHorizontal;
                if (diag2 < maxDiag2) {
                    break;
                }
                float newSize = primaryPaintLocal.getTextSize() - 0.5f;
                if (newSize < minTextSize) {
                    break;
                }
                primaryPaintLocal.setTextSize(newSize);
            }

            float textSize = primaryPaintLocal.getTextSize();
            // Unit text is 65% and caption text 50% of the number's size.
            secondaryPaintLocal.setTextSize(0.65f * textSize);
            captionPaintLocal.setTextSize(textSize * 0.50f);
        }

        if (primaryPaintLocal.getAlpha() != 0 && !TextUtils.isEmpty(primaryText)) {
            // Split the text after its last digit: the number goes in the middle, the unit below it.
            int lastDigitIndex = -1;
            // For "42.5GB" the last digit is at index 3, giving "42.5" in the middle and "GB"
            // below. Text with no digits is drawn whole as the number, with an empty unit.
            for (int index = primaryText.length() - 1; index >= 0; index--) {
                char ch = primaryText.charAt(index);
                if (Character.isDigit(ch)) {
                    lastDigitIndex = index;
                    break;
                }
            }

            String numPart = (lastDigitIndex < 0)
                    ? primaryText
                    : primaryText.substring(0, lastDigitIndex + 1);
            String suffixPart = (lastDigitIndex < 0)
                    ? ""
                    : primaryText.substring(lastDigitIndex + 1);

            // Offsetting the baseline by half of -(ascent+descent) centers the glyphs vertically
            // on the middle of the ring.
            float centerY = -(primaryPaintLocal.ascent() + primaryPaintLocal.descent()) / 2.0f + sizeF;
            canvas.drawText(numPart, sizeF, centerY, primaryPaintLocal);

            // The unit's baseline sits one unit-text height below the number, plus a further
            // 6-unit gap.
            float suffixY = centerY + -(secondaryPaintLocal.ascent() + secondaryPaintLocal.descent());
            suffixY += ScreenUtils.toPixels(6);

            canvas.drawText(suffixPart, sizeF, suffixY, secondaryPaintLocal);
        }

        if (captionPaintLocal.getAlpha() != 0 && !TextUtils.isEmpty(secondaryText)) {
            float descent = captionPaintLocal.descent();
            float ascent = captionPaintLocal.ascent();
            // The caption circle sits inside the ring by the stroke, a 4-unit gap and the
            // caption's own height, so its glyphs stay clear of the arcs.
            float captionRadius = sizeF - strokeWidth
                    - ScreenUtils.toPixels(4) - (-(ascent + descent));

            textPath.reset();

            // Caption follows the upper half of a circle inside the ring.
            float inset = sizeF - captionRadius;
            arcBounds.top = inset;
            arcBounds.left = inset;
            arcBounds.right = arcBounds.bottom = sizeF + captionRadius;

            // Starts at 180 degrees and sweeps 180 degrees, from the left through the top to the
            // right, so the caption reads left to right across the top.
            textPath.addArc(arcBounds, 180.0f, 180.0f);

            canvas.drawTextOnPath(secondaryText, textPath, 0.0f, 0.0f, captionPaintLocal);
        }

        // Detaches the bitmap so the shared canvas no longer draws into the bitmap handed to the
        // caller.
        canvas.setBitmap(null);
        return bitmap;
    }
}
