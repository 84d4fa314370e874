/*
 * Handles messages for the history cleaner window. A message whose what is 100 tries to show an
 * ad; any other message finishes the window.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lorsaza.gphone.acc.HistoryCleaner.HistoryCleanerWnd;

public final class HistoryCleanerHandler extends Handler {
    public final HistoryCleanerWnd wnd;

    public HistoryCleanerHandler(final HistoryCleanerWnd wnd) {
        super();
        this.wnd = wnd;
    }

    @Override
    public final void handleMessage(final Message msg) {
        final HistoryCleanerWnd wnd = this.wnd;
        if (msg.what == 100) {
            final AdManager adManager = wnd.GetAdManager();
            if (adManager != null) {
                // An ad holder already exists, so no second ad is requested.
                if (adManager.adHolder != null) {
                    return;
                }

                // No ad is shown while wrapAdapter is set, even when there is no holder yet.
                if (!wnd.wrapAdapter) {
                    wnd.showAd("/Ad/Cleaner/History");
                }
            }
            return;
        }

        wnd.finish();
    }
}
