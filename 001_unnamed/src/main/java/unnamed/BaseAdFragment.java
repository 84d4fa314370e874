/*
 * Ties ad preparation to the fragment's own resume and pause. On resume it prepares an ad only
 * when the hosting activity implements AdFragmentFilter and accepts this fragment. On pause it
 * stops the ad before the superclass pause runs. prepareAd is an overridable no-op and onStopAd a
 * final no-op.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public abstract class BaseAdFragment extends BaseResultFragment implements AdHost {
   public final Holder holder = new Holder(this);

   @Override
   public void prepareAd() {
   }

   @Override
   public void onResume() {
      super.onResume();
      Holder holder = this.holder;
      BaseAdFragment owner = holder.owner;
      FragmentActivity activity = owner.getActivity();
      if (activity != null && activity instanceof AdFragmentFilter && ((AdFragmentFilter) activity).accept(owner)) {
         holder.owner.prepareAd();
      }
   }

   @Override
   public void onPause() {
      this.holder.owner.onStopAd();
      super.onPause();
   }

   @Override
   public final void onStopAd() {
   }

   public static final class Holder {
      public final BaseAdFragment owner;

      public Holder(BaseAdFragment owner) {
         this.owner = owner;
      }
   }
}
