/*
 * Filter step that shows a confirmation dialog under its class-name tag and reacts to its buttons.
 * Accept records analytics and opens LicWnd, neutral records analytics and opens ExternalActions,
 * and cancel only records analytics. Each button handler does nothing when the fragment has no
 * activity or the tag differs, so results for other tags pass through untouched.
 */
package unnamed;

import com.lorsaza.gphone.acc.wnd.LicWnd;

public final class LicenseDialog extends Filter2 implements DialogListener {
    /**
     * Appending an empty string leaves the class name unchanged. The same tag is used both to show
     * the dialog and to filter its results.
     */
    public static final String dialogTag = LicenseDialog.class.getName() + "";

    @Override
    public final boolean isCheckEnabled() {
        return DialogTags.isShown(this, dialogTag);
    }

    @Override
    public final boolean showDialog() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        AppComponents2.getInstance().getClass();
        AnalyticsHelper.record(activity);
        // Analytics is recorded before the dialog is shown, and the show call's boolean becomes
        // this step's result.
        return ConfirmDialogFragment.show(this, dialogTag, getString(2131886511), getString(2131886518), getString(2131886491), getString(2131886525), getString(android.R.string.cancel), 0);
    }

    @Override
    public final void onDialogAccepted(String str) {
        androidx.fragment.app.FragmentActivity activity = this.getActivity();
        if (activity != null && str.equals(dialogTag)) {
            AppComponents2.getInstance().getClass();
            AnalyticsHelper.record(activity);
            LicWnd.launch(activity);
        }
    }

    @Override
    public final void onDialogCancelled(String str) {
        androidx.fragment.app.FragmentActivity activity = this.getActivity();
        if (activity != null && str.equals(dialogTag)) {
            AppComponents2.getInstance().getClass();
            AnalyticsHelper.record(activity);
        }
    }

    @Override
    public final RewardedVideoManager createCallbacks() {
        // Supplies a new LicenseDialogCallbacks on each call.
        return new LicenseDialogCallbacks();
    }

    @Override
    public final void onDialogNeutral(String str) {
        androidx.fragment.app.FragmentActivity activity = this.getActivity();
        if (activity != null && str.equals(dialogTag)) {
            AppComponents2.getInstance().getClass();
            AnalyticsHelper.record(activity);
            // requireActivity is used for the launch; the null check above has already ensured
            // that an activity exists.
            androidx.fragment.app.FragmentActivity activity2 = this.requireActivity();
            ExternalActions.getInstance().open(activity2);
        }
    }
}
