/*
 * Rewarded-ad fragment that drives a three-button confirm dialog tagged dialogTag. loadAd shows
 * the dialog, and checkAdConditions asks BaseDialogFragment3 whether it is still showing. Each
 * result callback ignores other tags or a detached fragment, then initialises analytics. After
 * that, confirm launches LicWnd, neutral calls saveAdTimestamp, and cancel stops there.
 * LicenseAdRequest allows loading only while purchased is false and licensed is true.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.wnd.LicWnd;

public final class LicenseDialogFrg extends RewardedAdFragment implements ConfirmDialogFragment3.ConfirmListener {
    /**
     * The tag is built from the class name, and every callback compares against it to skip results
     * from other dialogs.
     */
    public static final String dialogTag = LicenseDialogFrg.class.getName().concat(".dlg");

    @Override
    public final void onConfirmed(String str) {
        FragmentActivity activity = getActivity();
        if (activity != null && str.equals(dialogTag)) {
            ScreenAnalytics.getInstance().getClass();
            Analytics.initForContext(activity);
            LicWnd.launch(activity);
        }
    }

    @Override
    public final boolean loadAd() {
        FragmentActivity activity = getActivity();
        ScreenAnalytics.getInstance().getClass();
        Analytics.initForContext(activity);
        // The boolean returned is whatever ConfirmDialogFragment3.show reports; the five strings
        // become the dialog's title, message and button labels in the order that method expects.
        return ConfirmDialogFragment3.show(this, dialogTag, getString(2131886496), getString(2131886503), getString(2131886476), getString(2131886510), getString(android.R.string.cancel), 0);
    }

    @Override
    public final void onNeutralClicked(String str) {
        FragmentActivity activity = getActivity();
        if (activity != null && str.equals(dialogTag)) {
            ScreenAnalytics.getInstance().getClass();
            Analytics.initForContext(activity);
            // Only the neutral button shows the rewarded ad; a plain cancel just records analytics.
            saveAdTimestamp();
        }
    }

    @Override
    public final void onCancelled(String str) {
        FragmentActivity activity = getActivity();
        if (activity != null && str.equals(dialogTag)) {
            ScreenAnalytics.getInstance().getClass();
            Analytics.initForContext(activity);
        }
    }

    @Override
    public final boolean checkAdConditions() {
        return BaseDialogFragment3.isDialogShowing(this, dialogTag);
    }

    @Override
    public final RewardedVideoManager createAdManager() {
        return new LicenseAdRequest();
    }

    public static final class LicenseAdRequest extends RewardedVideoManager {
        @Override
        public final String getPrefKey() {
            return "ca-app-pub-0000000000000000/0000000000";
        }

        @Override
        public final boolean canLoad(Context context) {
            // Both flags are read on each call, so a later purchase stops further loads at once.
            LicenseState state = LicenseState.INSTANCE;
            // Ads load only while the licence is sold and has not been bought.
            return !state.purchased.get() && state.licensed.get();
        }
    }
}
