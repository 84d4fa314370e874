/*
 * Picks a scroll helper once, at construction: API 35 and above wrap the view in
 * NativeScrollHelper, and older releases get a helper that never sees the view.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class ScrollHelperHolder {
   public final ScrollHelper helper;

   public ScrollHelperHolder(NestedScrollView view) {
      super();
      if (Build.VERSION.SDK_INT >= 35) {
         this.helper = new NativeScrollHelper(view);
      } else {
         this.helper = new AdsPrefetchHelper((byte)16);
      }

   }
}
