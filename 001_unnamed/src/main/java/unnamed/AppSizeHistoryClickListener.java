package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryWnd;
import com.lorsaza.gphone.acc.SizeHistory.SizeHistoryFragment2;

/**
 * Asks the hosting AppSizeHistoryWnd's loader to reload. It does nothing when the activity is
 * another type or has no loader.
 */
public final class AppSizeHistoryClickListener implements View.OnClickListener {
    public final SizeHistoryFragment2 fragment;

    public AppSizeHistoryClickListener(SizeHistoryFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SizeHistoryFragment2.Companion companion = SizeHistoryFragment2.Companion;
        FragmentActivity activity = this.fragment.خ();
        if (activity instanceof AppSizeHistoryWnd) {
            AppSizeHistoryLoader loader = ((AppSizeHistoryWnd) activity).historyLoader;
            if (loader != null) {
                // a load is still running
                if (loader.pendingLoads > 0) {
                    return;
                }
                // Reloads only when the loader says it can, so a click at any other time is
                // dropped without effect.
                if (loader.isReloadable()) {
                    loader.reload();
                }
            }
        }
    }
}
