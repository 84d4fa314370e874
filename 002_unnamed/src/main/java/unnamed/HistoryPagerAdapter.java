/*
 * Pager adapter whose pages are all HistoryWnd.HistoryController fragments that differ only in one
 * boolean argument.
 */
package unnamed;

import android.os.Bundle;

import com.lorsaza.gphone.acc.history.HistoryWnd;

public final class HistoryPagerAdapter extends FragmentPagerAdapterCompat {
    @Override
    public final androidx.fragment.app.hxk createFragment(int pos) {
        androidx.fragment.app.hxk historyController;
        // Position 1 gets false under HistoryArgs.ARG_KEY and every other position gets true; each
        // bundle is passed to 鱐 on the new fragment.
        if (pos == 1) {
            historyController = new HistoryWnd.HistoryController();
            Bundle bundle = new Bundle();
            bundle.putBoolean(HistoryArgs.ARG_KEY, false);
            historyController.鱐(bundle);
        } else {
            historyController = new HistoryWnd.HistoryController();
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean(HistoryArgs.ARG_KEY, true);
            historyController.鱐(bundle2);
        }
        return historyController;
    }

    public HistoryPagerAdapter(HostActivity activity, androidx.fragment.app.iy fm) {
        super(activity, fm);
    }
}
