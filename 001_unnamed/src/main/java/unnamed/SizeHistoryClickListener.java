/*
 * Click handler that, when the fragment's activity is a DeviceSizeHistoryWnd, takes its
 * processFlag ad fragment and calls onAdClosed only if that fragment exists, its errorCount is
 * zero or less, and isAdReady returns true.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.SizeHistory.DeviceSizeHistoryWnd;
import com.lorsaza.gphone.acc.SizeHistory.DeviceSizeHistoryFragment;

public final class SizeHistoryClickListener implements View.OnClickListener {
    public final DeviceSizeHistoryFragment owner;

    public SizeHistoryClickListener(DeviceSizeHistoryFragment fragment3) {
        owner = fragment3;
    }

    @Override
    public final void onClick(View view) {
        DeviceSizeHistoryFragment.Companion companion = DeviceSizeHistoryFragment.Companion;
        FragmentActivity activity = owner.getActivity();
        // instanceof is false for null, so a detached fragment, whose getActivity returns null,
        // does nothing.
        if (activity instanceof DeviceSizeHistoryWnd) {
            RewardedAdFragment callback = ((DeviceSizeHistoryWnd) activity).processFlag;
            if (callback == null) return;
            if (callback.errorCount > 0) return;
            if (callback.isAdReady()) {
                callback.onAdClosed();
            }
        }
    }
}
