/*
 * Runnable that applies a stored byte value to its target when run, with kind choosing how. Kind 0
 * passes the value to applyState on a CacheCleaner2. Any other kind treats the target as a
 * SideSheetBehavior and uses the view held in its reference field, only when that view is present.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class DeferredRunnable implements Runnable {
   public final byte kind;
   public final Object target;
   public final byte value;

   public DeferredRunnable(Object target, int value, byte kind) {
      this.kind = kind;
      this.target = target;
      // The int is narrowed to a byte, so only its low 8 bits survive; 300, for example, is stored
      // as 44.
      this.value = (byte)value;
   }

   @Override
   public final void run() {
      byte state = this.kind;
      byte v = this.value;
      Object obj = this.target;
      switch (state) {
         case 0:
            ((CacheCleaner2) obj).applyState(v);
            break;
         default:
            SideSheetBehavior behavior = (SideSheetBehavior) obj;
            Reference ref = behavior.鷛;
            View view = null;
            // A missing reference and a cleared one both leave view null, and then no call is
            // made.
            if (ref != null) {
               view = (View) ref.get();
            }
            if (view != null) {
               behavior.囍(view, v, false);
            }
      }

   }
}
