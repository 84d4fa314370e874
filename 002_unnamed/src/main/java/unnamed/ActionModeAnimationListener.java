/*
 * Tracks whether an animation on an ActionBarContextView is prepared. onPrepare sets the flag, and
 * onComplete calls ActionBarContextView.グ and then clears it.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionModeAnimationListener implements TaskStateListener {
   public byte visibility;
   public final ActionBarContextView contextView;
   public boolean prepared;

   public ActionModeAnimationListener(ActionBarContextView contextView) {
      this.contextView = contextView;
      this.prepared = false;
   }

   @Override
   public final void onPrepare() {
      this.prepared = true;
   }

   @Override
   public final void onComplete() {
      ActionBarContextView.グ(this.contextView);
      this.prepared = false;
   }

   @Override
   public final void onCancel() {
      // A cancel is ignored while prepared; otherwise ة is cleared before 闥 receives the stored
      // visibility byte.
      if (this.prepared) {
         return;
      }
      ActionBarContextView view = this.contextView;
      view.ة = null;
      ActionBarContextView.闥(view, this.visibility);
   }
}
