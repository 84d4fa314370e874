/*
 * Shows a confirmation dialog under one fixed tag and reacts when a dialog with that tag changes
 * or returns a result. hasPendingReward delegates to a tag-based dismiss, onTagChanged asks the
 * dialog controller to remove a fragment only for this class's tag, and notifyDialogResult
 * forwards the outcome to the current fragment when it implements AdFragmentCallback.
 */
package unnamed;

import com.lorsaza.gphone.acc.misc.AdFreeRewardedVideoWnd;

public abstract class RewardedDialogFragment extends FragmentActivityBase implements DialogListener {
    /**
     * The class name serves as the dialog tag, so every instance shares the same one.
     */
    public static final String TAG = RewardedDialogFragment.class.getName().concat("");

    @Override
    public final boolean hasPendingReward() {
        return AlertDialogFragment.dismissByTag(this, TAG);
    }

    @Override
    public final void onTagChanged(final String newTag) {
        // Tags of other dialogs are ignored, and nothing is removed while 籦 returns null.
        if (this.籦() != null && TAG.equals(newTag)) {
            final androidx.fragment.app.hzk activity = this.蠼();
            DialogHost.getController().removeFragment(activity);
        }
    }

    @Override
    public final void onTagCleared(final String s) {
    }

    @Override
    public final boolean showConfirmDialog() {
        final String str = ((AdFreeRewardedVideoWnd.CheckerFactory) this).囍(2131886517);
        final String message = ((AdFreeRewardedVideoWnd.CheckerFactory) this).鱌(2131886516, CoordAdapter.TAB_REWARD_STATE);
        final String empty = ((AdFreeRewardedVideoWnd.CheckerFactory) this).囍(2131886525);
        final String string = this.囍(android.R.string.cancel);
        final String tag = RewardedDialogFragment.TAG;
        return AlertHelper.show(this, tag, str, message, null, empty, string, 0);
    }

    @Override
    public final void notifyDialogResult(final String s) {
        final androidx.fragment.app.hzk currentFragment = this.籦();
        // Fragments that are not AdFragmentCallback receive no notice of the result.
        if (currentFragment instanceof AdFragmentCallback) {
            ((AdFragmentCallback) currentFragment).onDialogDismissed();
        }
    }
}
