/*
 * After the base restore, restoredFlag takes the "liao" boolean from the arguments bundle. It is
 * false when there are no arguments or no such key.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

public final class RestorableFlagState extends StatefulComponent {
   public boolean restoredFlag;

   public RestorableFlagState() {
      target = null;
   }

   @Override
   public final void onRestoreState(Bundle savedState) {
      super.onRestoreState(savedState);
      BaseBundle args = arguments;
      boolean flag = false;
      if (args != null) {
         flag = args.getBoolean("liao", false);
      }

      this.restoredFlag = flag;
   }
}
