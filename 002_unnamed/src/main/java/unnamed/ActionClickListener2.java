/*
 * Runs the owner's optional callback when a view is clicked. Both variant values lead to the same
 * action: the owner's field a is invoked if it is set.
 */
package unnamed;

import android.view.View;

public final class ActionClickListener2 implements View.OnClickListener {
   public final byte variant;
   public final dramerex.iz owner;

   public ActionClickListener2(dramerex.iz owner, byte variant) {
      this.variant = variant;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      byte kind = this.variant;
      dramerex.iz target = this.owner;
      // The variant only chooses the branch. Each branch reads target.a at click time, so a
      // callback set after construction is still used, and a null callback makes the click do
      // nothing.
      switch(kind) {
         case 0:
            dramerex.tm onRemove = target.a;
            if (onRemove != null) {
               onRemove.invoke();
            }

            return;
         default:
            dramerex.tm onKill = target.a;
            if (onKill != null) {
               onKill.invoke();
            }

      }
   }
}
