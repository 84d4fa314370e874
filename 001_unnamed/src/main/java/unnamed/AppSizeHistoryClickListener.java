package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryWnd;
import com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryFragment;

/**
 * Asks the hosting AppSizeHistoryWnd's rewarded-ad fragment to close its ready ad. It does
 * nothing when the activity is another type or has no such fragment.
 */
public final class AppSizeHistoryClickListener implements View.OnClickListener {
    public final AppSizeHistoryFragment fragment;

    public AppSizeHistoryClickListener(AppSizeHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AppSizeHistoryFragment.Companion companion = AppSizeHistoryFragment.Companion;
        FragmentActivity activity = this.fragment.getActivity();
        if (activity instanceof AppSizeHistoryWnd) {
            RewardedAdFragment loader = ((AppSizeHistoryWnd) activity).adHelper;
            if (loader != null) {
                // a reward was already earned
                if (loader.errorCount > 0) {
                    return;
                }
                // Goes on only when a rewarded ad is ready, so a click at any other time is
                // dropped without effect.

                if (loader.isAdReady()) {
                    loader.onAdClosed();
                }
            }
        }
    }
}
