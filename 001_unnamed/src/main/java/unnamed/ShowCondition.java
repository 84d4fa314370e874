/*
 * Deferred check for scheduleShow. It attempts an ad only when isFragmentStackEmpty passes,
 * because && stops before showAdIfPossible otherwise, and it reports whether one was shown.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public final class ShowCondition extends BooleanCheck {
   public final FragmentActivity activity;
   public final InterstitialAdManager outer;

   public ShowCondition(AppInterstitialManager outer, FragmentActivity activity) {
      super();
      this.outer = outer;
      this.activity = activity;
   }

   @Override
   public final boolean check() {
      InterstitialAdManager manager = this.outer;
      FragmentActivity act = this.activity;
      return InterstitialAdManager.isFragmentStackEmpty(act) && manager.showAdIfPossible(act);
   }
}
