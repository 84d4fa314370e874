/*
 * A ColorProvider for one color resource id; equality, hashing and toString depend only on that
 * id.
 */
package unnamed;

import android.content.Context;

public final class ResourceColorProvider implements ColorProvider {
   public final int resId;

   public ResourceColorProvider(int resId) {
      this.resId = resId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ResourceColorProvider)) {
         return false;
      } else {
         ResourceColorProvider provider = (ResourceColorProvider)other;
         if (this.resId != provider.resId) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.resId);
   }

   @Override
   public final String toString() {
      return "ResourceColorProvider(resId=" + this.resId + ')';
   }

   @Override
   public final long resolve(Context context) {
      // The 32-bit color is placed in the high half of the long. The cast sign-extends it, but the
      // shift pushes those extra bits out, so 0xFF112233 becomes 0xFF11223300000000 and the low 32
      // bits are always zero.
      return ((long) context.getColor(resId)) << 32;
   }
}
