/*
 * Character span that switches text paint between fill and stroke drawing according to its
 * PaintStyle. The default style gives plain fill. A StrokeStyle sets stroke mode and copies width,
 * miter, join and cap onto the paint. Any other style goes to the error helper.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class StrokeStyleSpan extends CharacterStyle implements UpdateAppearance {
   public final PaintStyle style;

   public StrokeStyleSpan(PaintStyle style) {
      this.style = style;
   }

   @Override
   public final void updateDrawState(TextPaint textPaint) {
      // A null paint leaves nothing to update.
      if (textPaint != null) {
         if (CommonUtils.equalsNullSafe((PaintStyle)this.style, (PaintStyle)DefaultStyle.DEFAULT)) {
            textPaint.setStyle(Paint.Style.FILL);
         } else if (this.style instanceof StrokeStyle) {
            textPaint.setStyle(Paint.Style.STROKE);
            StrokeStyle stroke = (StrokeStyle)this.style;
            textPaint.setStrokeWidth(stroke.width);
            textPaint.setStrokeMiter(stroke.miter);
            int join = stroke.join;
            // Join codes 0, 1 and 2 map to miter, round and bevel; any other code falls back to
            // miter.
            if (join == 0) {
               textPaint.setStrokeJoin(Paint.Join.MITER);
            } else if (join == 1) {
               textPaint.setStrokeJoin(Paint.Join.ROUND);
            } else if (join == 2) {
               textPaint.setStrokeJoin(Paint.Join.BEVEL);
            } else {
               textPaint.setStrokeJoin(Paint.Join.MITER);
            }

            int cap = stroke.cap;
            // Cap codes 0, 1 and 2 map to butt, round and square; any other code falls back to
            // butt.
            if (cap == 0) {
               textPaint.setStrokeCap(Paint.Cap.BUTT);
            } else if (cap == 1) {
               textPaint.setStrokeCap(Paint.Cap.ROUND);
            } else if (cap == 2) {
               textPaint.setStrokeCap(Paint.Cap.SQUARE);
            } else {
               textPaint.setStrokeCap(Paint.Cap.BUTT);
            }

            // Clears any path effect left on the reused paint, so it does not apply to stroked
            // text.
            textPaint.setPathEffect(null);
         } else {
            Errors.fail();
         }
      }
   }
}
