/*
 * Renders a ring chart into a reused square bitmap: up to three arcs sized as fractions of a
 * total, an optional thin inner arc marking one of them, a centred number with its unit below, and
 * optional text bent along the upper half. Paints, canvas and path are created on the first call
 * and kept, while colours and stroke widths are refreshed from config on every call.
 * drawArcSegment draws each arc through the shared arcBounds and canvas, and the bitmap is held
 * only weakly.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class CircularProgressDrawer {
   public final CircleWidgetConfig config;
   public Paint primaryArcPaint;
   public Paint secondaryArcPaint;
   public Paint thirdArcPaint;
   public Paint backgroundPaint;
   public TextPaint primaryTextPaint;
   public TextPaint secondaryTextPaint;
   public TextPaint tertiaryTextPaint;
   public Rect textBounds;
   public RectF arcBounds;
   public Canvas canvas;
   public float maxStrokeWidth;
   public float ringSpacing;
   public float innerStrokeWidth;
   public Path textPath;
   public WeakReference bitmapRef;

   public CircularProgressDrawer(CircleWidgetConfig config) {
      this.config = config;
   }

   /**
    * highlight 0, 1 or 2 picks the primary, secondary or tertiary arc for the inner mark, and any
    * other value draws none. The returned bitmap stays cached and is recycled by a later call that
    * needs a different size.
    */
   public final Bitmap renderBitmap(long primary, long secondary, long tertiary, long total, int highlight, String valueText, String pathText, int widgetSize) {
      // Split the text after its last digit into the number and its unit.
      String numberText = valueText;
      // Example: "12.5GB" stops at the 5, giving the number "12.5" and the unit "GB", while text
      // with no digit keeps all of it as the number with an empty unit.
      int lastDigit = valueText.length() - 1;
      while (true) {
         if (lastDigit < 0) {
            lastDigit = -1;
            break;
         }
         if (Character.isDigit(valueText.charAt(lastDigit))) {
            break;
         }
         lastDigit--;
      }
      String unitText;
      if (lastDigit < 0) {
         unitText = "";
      } else {
         int splitIndex = lastDigit + 1;
         numberText = valueText.substring(0, splitIndex);
         unitText = valueText.substring(splitIndex);
      }
      String[] parts = {numberText, unitText};
      String mainText = parts[0];
      String suffixText = parts[1];

      float primaryFraction;
      float secondaryFraction;
      float tertiaryFraction;
      // A non-positive total draws a full primary ring and nothing else. Negative parts count as
      // zero, and fractions are not capped at 1. Example: primary 30 of a total of 120 gives 0.25,
      // a 90 degree sweep.
      if (total <= 0L) {
         primaryFraction = 1.0F;
         secondaryFraction = 0.0F;
         tertiaryFraction = 0.0F;
      } else {
         primaryFraction = primary >= 0L ? (float) primary / total : 0.0F;
         secondaryFraction = secondary >= 0L ? (float) secondary / total : 0.0F;
         tertiaryFraction = tertiary >= 0L ? (float) tertiary / total : 0.0F;
      }

      // arcBounds doubles as the first-call marker. The other arc paints copy the stroke style,
      // the background is switched to fill, and the text paints inherit centred alignment.
      if (this.arcBounds == null) {
         (this.primaryArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG)).setStyle(Paint.Style.STROKE);
         this.secondaryArcPaint = new Paint(this.primaryArcPaint);
         this.thirdArcPaint = new Paint(this.primaryArcPaint);
         (this.backgroundPaint = new Paint(this.primaryArcPaint)).setStyle(Paint.Style.FILL);
         (this.primaryTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG)).setTextAlign(Paint.Align.CENTER);
         this.primaryTextPaint.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
         (this.secondaryTextPaint = new TextPaint(this.primaryTextPaint)).setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
         this.tertiaryTextPaint = new TextPaint(this.secondaryTextPaint);
         this.textBounds = new Rect();
         this.arcBounds = new RectF();
         this.canvas = new Canvas();
         this.ringSpacing = ScreenUtils.toPixels(1.0F);
         this.innerStrokeWidth = ScreenUtils.toPixels(2.0F);
         this.textPath = new Path();
      }

      CircleWidgetConfig circleConfig = this.config;
      this.primaryArcPaint.setColor(circleConfig.unfilledColor);
      this.secondaryArcPaint.setColor(circleConfig.centerColor);
      this.thirdArcPaint.setColor(circleConfig.fillColor);
      this.backgroundPaint.setColor(circleConfig.innerBgColor);
      this.primaryTextPaint.setColor(circleConfig.innerTextColor);
      this.secondaryTextPaint.setColor(circleConfig.innerTextColor);
      this.tertiaryTextPaint.setColor(circleConfig.innerTextColor);
      float primaryRatio = circleConfig.unfilledWidth;
      float secondaryRatio = circleConfig.centerLineWidth;
      float tertiaryRatio = circleConfig.fillWidth;
      float size = widgetSize;
      // Stroke widths scale with the widget: a 200 px widget gives a unit of 28 px, so a ratio of
      // 0.5 yields a 14 px ring, never below 1 px.
      float strokeUnit = 0.14F * size;
      // Nearly transparent rings get no stroke at all.
      this.primaryArcPaint.setStrokeWidth(Color.alpha(this.primaryArcPaint.getColor()) <= 1 ? 0.0F : Math.max(1.0F, primaryRatio * strokeUnit));
      this.secondaryArcPaint.setStrokeWidth(Color.alpha(this.secondaryArcPaint.getColor()) <= 1 ? 0.0F : Math.max(1.0F, secondaryRatio * strokeUnit));
      this.thirdArcPaint.setStrokeWidth(Color.alpha(this.thirdArcPaint.getColor()) <= 1 ? 0.0F : Math.max(1.0F, strokeUnit * tertiaryRatio));
      // The widest ring sets the inset for the radius and for the text area.
      this.maxStrokeWidth = Math.max(this.thirdArcPaint.getStrokeWidth(), Math.max(this.primaryArcPaint.getStrokeWidth(), this.secondaryArcPaint.getStrokeWidth()));

      // The bitmap side is widgetSize clamped to between 1 dp and 150 dp in pixels.
      int minSize = ScreenUtils.dpToPx(1);
      int bitmapSize = ScreenUtils.dpToPx(150);
      if (widgetSize >= minSize) {
         minSize = widgetSize;
      }
      if (minSize <= bitmapSize) {
         bitmapSize = minSize;
      }

      Reference reference = this.bitmapRef;
      Bitmap bitmap;
      // An existing bitmap is reused only if it is still reachable and of the same width; a live
      // bitmap of another size is recycled first. After an out-of-memory failure, one retry is
      // made at half the side, and a second failure propagates.
      obtainBitmap: {
         if (reference != null) {
            bitmap = (Bitmap) reference.get();
            if (bitmap != null) {
               if (bitmap.getWidth() == bitmapSize) {
                  break obtainBitmap;
               }
               bitmap.recycle();
            }
            this.bitmapRef.clear();
         }
         try {
            bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
         } catch (OutOfMemoryError e) {
            int halfSize = bitmapSize / 2;
            bitmap = Bitmap.createBitmap(halfSize, halfSize, Bitmap.Config.ARGB_8888);
         }
         this.bitmapRef = new WeakReference<>(bitmap);
      }

      float center = bitmap.getWidth() / 2.0F;
      // Taking off half the widest stroke puts the ring's outer edge on the bitmap's edge.
      float radius = center - this.maxStrokeWidth / 2.0F;
      this.canvas.setBitmap(bitmap);
      // A reused bitmap still holds the last frame, so it is cleared to transparent first.
      this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
      if (this.backgroundPaint.getAlpha() > 0) {
         this.canvas.drawCircle(center, center, radius, this.backgroundPaint);
      }

      float startAngle;
      // Tertiary is drawn first, from 270 degrees at the top, going clockwise, and primary and
      // secondary both start where it ended. Example: a 0.25 tertiary sweeps 90 degrees, so the
      // others start at (270 + 90) % 360 = 0, the right side.
      if (this.thirdArcPaint.getAlpha() > 0 && tertiaryFraction > 0.0F) {
         Paint paint = this.thirdArcPaint;
         float sweep = tertiaryFraction * 360.0F;
         this.drawArcSegment(center, radius, 270.0F, sweep, paint);
         if (highlight == 2) {
            float strokeWidth = this.thirdArcPaint.getStrokeWidth();
            this.thirdArcPaint.setStrokeWidth(this.innerStrokeWidth);
            // The inner mark's radius loses half the outer stroke, the spacing and half the thin
            // stroke, so it sits just inside the ring. The width is restored because this paint
            // draws the full ring on later calls.
            this.drawArcSegment(center, radius - strokeWidth / 2.0F - this.ringSpacing - this.innerStrokeWidth / 2.0F, 270.0F, sweep, this.thirdArcPaint);
            this.thirdArcPaint.setStrokeWidth(strokeWidth);
         }
         startAngle = (270.0F + sweep) % 360.0F;
      } else {
         startAngle = 270.0F;
      }

      if (this.primaryArcPaint.getAlpha() > 0 && primaryFraction > 0.0F) {
         float sweep = primaryFraction * 360.0F;
         this.drawArcSegment(center, radius, startAngle, sweep, this.primaryArcPaint);
         if (highlight == 0) {
            // Primary and secondary share a start angle and a ring, so the mark clears whichever
            // of the two strokes is wider.
            float outerStroke = Math.max(this.primaryArcPaint.getStrokeWidth(), this.secondaryArcPaint.getStrokeWidth());
            float strokeWidth = this.primaryArcPaint.getStrokeWidth();
            this.primaryArcPaint.setStrokeWidth(this.innerStrokeWidth);
            this.drawArcSegment(center, radius - outerStroke / 2.0F - this.ringSpacing - this.innerStrokeWidth / 2.0F, startAngle, sweep, this.primaryArcPaint);
            this.primaryArcPaint.setStrokeWidth(strokeWidth);
         }
      }

      // Secondary starts where primary starts and is drawn after it, so where both exist it covers
      // the first part of the primary arc.
      if (this.secondaryArcPaint.getAlpha() > 0 && secondaryFraction > 0.0F) {
         float sweep = secondaryFraction * 360.0F;
         this.drawArcSegment(center, radius, startAngle, sweep, this.secondaryArcPaint);
         if (highlight == 1) {
            float outerStroke = Math.max(this.primaryArcPaint.getStrokeWidth(), this.secondaryArcPaint.getStrokeWidth());
            float strokeWidth = this.secondaryArcPaint.getStrokeWidth();
            this.secondaryArcPaint.setStrokeWidth(this.innerStrokeWidth);
            this.drawArcSegment(center, radius - outerStroke / 2.0F - this.ringSpacing - this.innerStrokeWidth / 2.0F, startAngle, sweep, this.secondaryArcPaint);
            this.secondaryArcPaint.setStrokeWidth(strokeWidth);
         }
      }

      boolean hasPathText = pathText != null && !pathText.isEmpty();
      // The text radius is the space inside the widest ring less 3 dp, truncated to whole pixels,
      // and path text lowers the starting size to 80 percent.
      int textRadius = (int) (center - this.maxStrokeWidth - ScreenUtils.toPixels(3.0F));
      float minTextSize = ScreenUtils.toPixels(8.0F);
      float textSize = textRadius;
      if (hasPathText) {
         textSize *= 0.8F;
      }
      // Shrink the main text until its bounds fit inside the ring.
      do {
         this.primaryTextPaint.setTextSize(textSize);
         this.primaryTextPaint.getTextBounds(mainText, 0, mainText.length(), this.textBounds);
         float width = this.textBounds.width();
         float height = this.textBounds.height();
         // The text fits when the squared diagonal of its bounds is under (2r) squared, which
         // equals (textRadius << 2) * textRadius; for r = 50 the limit is 10000. Each miss lowers
         // the size by 0.5 px, and once the next size would fall below 8 dp the loop stops without
         // applying it.
         if (height * height + width * width < (textRadius << 2) * textRadius) {
            break;
         }
         textSize = this.primaryTextPaint.getTextSize() - 0.5F;
      } while (!(textSize < minTextSize));

      float mainTextSize = this.primaryTextPaint.getTextSize();
      float radiusSize = textRadius;
      // The unit gets 60 percent of the number's size but at most 44 percent of the text radius,
      // and the curved text gets a fixed 35 percent.
      this.secondaryTextPaint.setTextSize(Math.min(mainTextSize * 0.6F, 0.44F * radiusSize));
      this.tertiaryTextPaint.setTextSize(radiusSize * 0.35F);

      if (this.primaryTextPaint.getAlpha() != 0 && !TextUtils.isEmpty(mainText)) {
         float mainDescent = this.primaryTextPaint.descent();
         float mainHeight = -(this.primaryTextPaint.ascent() + mainDescent);
         // ascent is negative, so adding half of -(ascent + descent) to the centre puts the
         // midpoint between ascent and descent on the centre line.
         float baseline = mainHeight / 2.0F + center;
         this.canvas.drawText(mainText, center, baseline, this.primaryTextPaint);
         float suffixDescent = this.secondaryTextPaint.descent();
         float suffixHeight = -(this.secondaryTextPaint.ascent() + suffixDescent);
         // The unit's baseline sits one unit-text height plus 6 dp below the number's baseline.
         this.canvas.drawText(suffixText, center, ScreenUtils.toPixels(6.0F) + (baseline + suffixHeight), this.secondaryTextPaint);
      }

      if (this.tertiaryTextPaint.getAlpha() != 0 && !TextUtils.isEmpty(pathText)) {
         float pathDescent = this.tertiaryTextPaint.descent();
         float pathHeight = -(this.tertiaryTextPaint.ascent() + pathDescent);
         float innerRadius = center - this.maxStrokeWidth;
         float spacing = this.ringSpacing;
         // The path runs inside the widest ring, the inner mark and a gap on each side of that
         // mark, less the text's own height so its top clears the mark.
         float pathRadius = innerRadius - spacing - this.innerStrokeWidth - spacing - pathHeight;
         this.textPath.reset();
         RectF bounds = this.arcBounds;
         bounds.left = bounds.top = center - pathRadius;
         bounds.right = bounds.bottom = center + pathRadius;
         // An arc that starts at 180 degrees and sweeps 180 runs from the left over the top to the
         // right, so the text reads left to right.
         this.textPath.addArc(bounds, 180.0F, 180.0F);
         this.canvas.drawTextOnPath(pathText, this.textPath, 0.0F, 0.0F, this.tertiaryTextPaint);
      }

      this.canvas.setBitmap(null);
      return bitmap;
   }

   public final void drawArcSegment(float center, float radius, float startAngle, float sweep, Paint paint) {
      // A square box of side 2 * radius around the centre makes a circular arc, and false for
      // useCenter draws an open stroke with no wedge.
      RectF bounds = this.arcBounds;
      bounds.left = bounds.top = center - radius;
      bounds.right = bounds.bottom = radius + center;
      this.canvas.drawArc(bounds, startAngle, sweep, false, paint);
   }
}
