/*
 * Holds two packed colours and returns the night one or the day one depending on the night-mode
 * bits of the Context's current configuration. equals, hashCode and toString all cover both
 * colours.
 */
package unnamed;

import android.content.Context;

public final class DayNightColorProvider implements ColorProvider {
   public final long dayColor;
   public final long nightColor;

   public DayNightColorProvider(long dayColor, long nightColor) {
      this.dayColor = dayColor;
      this.nightColor = nightColor;
   }

   @Override
   public boolean equals(Object other) {
      // Identity returns true at once. Otherwise another object is equal only if it is a
      // DayNightColorProvider whose day and night colours both pass LongComparable.isEqual.
      if (this != other) {
         boolean sameType = other instanceof DayNightColorProvider;
         boolean result = false;
         if (!sameType) {
            return false;
         } else {
            DayNightColorProvider that = (DayNightColorProvider)other;
            if (!LongComparable.isEqual(this.dayColor, that.dayColor)) {
               return false;
            } else if (LongComparable.isEqual(this.nightColor, that.nightColor)) {
               result = true;
            }

            return result;
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int dayHash = Long.hashCode(this.dayColor);
      int nightHash = Long.hashCode(this.nightColor);
      // Combines the two hashes as 31 * dayHash + nightHash, using the same two fields that equals
      // compares.
      return nightHash + dayHash * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("DayNightColorProvider(day=");
      // Both colours are printed through ColorStrings.toHexString, not as raw long values.
      builder.append((Object) ColorStrings.toHexString(this.dayColor));
      builder.append(", night=");
      builder.append((Object) ColorStrings.toHexString(this.nightColor));
      builder.append(')');
      return builder.toString();
   }

   @Override
   public long getColor(Context context) {
      // uiMode is read on every call, so a configuration change takes effect without a new
      // provider. Every night-mode value except yes, including undefined, falls back to dayColor.
      int uiMode = context.getResources().getConfiguration().uiMode;
      long color;
      // UI_MODE_NIGHT_MASK == UI_MODE_NIGHT_YES
      if ((uiMode & 48) == 32) {
         color = this.nightColor;
      } else {
         color = this.dayColor;
      }

      return color;
   }
}
