/*
 * Holds the paint, text direction, break strategy and hyphenation frequency that shape a text
 * layout, built from separate values or from a platform PrecomputedText.Params. Equality compares
 * the paint's text-affecting attributes rather than paint identity, so params built from different
 * TextPaint objects with the same settings are equal. Because the paint is held by reference and
 * read live in equals, hashCode and toString, later changes to that paint change all three
 * results.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
   public final int breakStrategy;
   public final TextDirectionHeuristic direction;
   public final int hyphenationFrequency;
   public final TextPaint paint;

   public TextLayoutParams(TextPaint paint, TextDirectionHeuristic direction, int breakStrategy, int hyphenationFrequency) {
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         PrecomputedText.Params.Builder builder = new PrecomputedText.Params.Builder(paint);
         builder.setBreakStrategy(breakStrategy);
         builder.setHyphenationFrequency(hyphenationFrequency);
         builder.setTextDirection(direction);
         builder.build();
      }

      this.paint = paint;
      this.direction = direction;
      this.breakStrategy = breakStrategy;
      this.hyphenationFrequency = hyphenationFrequency;
   }

   public TextLayoutParams(android.text.PrecomputedText.Params params) {
      this.paint = params.getTextPaint();
      this.direction = params.getTextDirection();
      this.breakStrategy = params.getBreakStrategy();
      this.hyphenationFrequency = params.getHyphenationFrequency();
   }

   @Override
   public final boolean equals(Object other) {
      if(other == this) {
         return true;
      } else {
         if(other instanceof TextLayoutParams) {
            TextLayoutParams params = (TextLayoutParams)other;
            Paint otherPaint = params.paint;
            Paint ownPaint = this.paint;
            // Any single mismatch returns false. Strategies, size, scale, skew, letter spacing,
            // elegant height and flags are compared by value, font feature settings through the null-aware
            // TextUtils.equals, locales with equals, and typeface with a null check so that two
            // null typefaces match. Direction is compared by reference. Float fields use !=, so a
            // NaN in either paint makes the params unequal.
            if(this.breakStrategy != params.breakStrategy || this.hyphenationFrequency != params.hyphenationFrequency || ownPaint.getTextSize() != otherPaint.getTextSize() || ownPaint.getTextScaleX() != otherPaint.getTextScaleX() || ownPaint.getTextSkewX() != otherPaint.getTextSkewX() || ownPaint.getLetterSpacing() != otherPaint.getLetterSpacing() || ownPaint.isElegantTextHeight() != otherPaint.isElegantTextHeight() || !TextUtils.equals(ownPaint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings()) || ownPaint.getFlags() != otherPaint.getFlags() || !ownPaint.getTextLocales().equals(otherPaint.getTextLocales()) || ownPaint.getTypeface() == null && otherPaint.getTypeface() != null || ownPaint.getTypeface() != null && !ownPaint.getTypeface().equals(otherPaint.getTypeface()) || this.direction != params.direction) {
               return false;
            }

            return true;
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      Paint paint = this.paint;
      Float textSize = Float.valueOf(paint.getTextSize());
      Float textScaleX = Float.valueOf(paint.getTextScaleX());
      Float textSkewX = Float.valueOf(paint.getTextSkewX());
      Float letterSpacing = Float.valueOf(paint.getLetterSpacing());
      Integer flags = Integer.valueOf(paint.getFlags());
      LocaleList locales = paint.getTextLocales();
      Typeface typeface = paint.getTypeface();
      Boolean elegantTextHeight = Boolean.valueOf(paint.isElegantTextHeight());
      TextDirectionHeuristic direction = this.direction;
      Integer breakStrategy = Integer.valueOf(this.breakStrategy);
      // Objects.hash boxes each value in this fixed order. Two params with the same size, scale,
      // skew, spacing, flags, locales, typeface, elegant height, direction and both ints give the
      // same hash.
      return Objects.hash(new Object[]{textSize, textScaleX, textSkewX, letterSpacing, flags, locales, typeface, elegantTextHeight, direction, breakStrategy, Integer.valueOf(this.hyphenationFrequency)});
   }

   @Override
   public final String toString() {
      // Builds a brace-wrapped, comma-separated list of name=value pairs, such as {textSize=14.0,
      // textScaleX=1.0, ...}.
      StringBuilder result = new StringBuilder("{");
      TextPaint paint = this.paint;
      StringBuilder part = new StringBuilder("textSize=");
      part.append(paint.getTextSize());
      result.append(part.toString());
      part = new StringBuilder(", textScaleX=");
      part.append(paint.getTextScaleX());
      result.append(part.toString());
      part = new StringBuilder(", textSkewX=");
      part.append(paint.getTextSkewX());
      result.append(part.toString());
      part = new StringBuilder(", letterSpacing=");
      part.append(paint.getLetterSpacing());
      result.append(part.toString());
      part = new StringBuilder(", elegantTextHeight=");
      part.append(paint.isElegantTextHeight());
      result.append(part.toString());
      StringBuilder localePart = new StringBuilder(", textLocale=");
      localePart.append(paint.getTextLocales());
      result.append(localePart.toString());
      localePart = new StringBuilder(", typeface=");
      localePart.append(paint.getTypeface());
      result.append(localePart.toString());
      // Variation settings appear only on SDK 26 and later, so the same params print differently
      // across platform versions.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         part = new StringBuilder(", variationSettings=");
         part.append(paint.getFontVariationSettings());
         result.append(part.toString());
      }

      part = new StringBuilder(", textDir=");
      part.append(this.direction);
      result.append(part.toString());
      part = new StringBuilder(", breakStrategy=");
      part.append(this.breakStrategy);
      result.append(part.toString());
      localePart = new StringBuilder(", hyphenationFrequency=");
      localePart.append(this.hyphenationFrequency);
      result.append(localePart.toString());
      result.append("}");
      return result.toString();
   }
}
