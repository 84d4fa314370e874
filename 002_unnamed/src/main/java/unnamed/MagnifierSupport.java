/*
 * Magnifier helpers: support means API 28 or newer, plus a key for the magnifier's position in
 * root.
 */
package unnamed;

import android.os.Build;

public abstract class MagnifierSupport {
   public static final Key POSITION_IN_ROOT_KEY = new Key("MagnifierPositionInRoot");

   public static boolean isMagnifierSupported() {
      boolean supported;
      if (Build.VERSION.SDK_INT >= 28) {
         supported = true;
      } else {
         supported = false;
      }

      return supported;
   }
}
