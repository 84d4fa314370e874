package com.lorsaza.gphone.acc.wnd;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.lorsaza.gphone.acc.group.SizeHistoryUpdateWorker;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.widget.WidgetProvider;

import unnamed.AppCacheScanner;
import unnamed.DeviceChecks;

/**
 * Message handler for the clear-all window. Messages other than 101, 102 and 104 are ignored.
 */
public final class ClearAllHandler extends Handler {

    public final ClearAllWnd wnd;

    public ClearAllHandler(ClearAllWnd wnd, Looper looper) {
        super(looper);
        this.wnd = wnd;
    }

    @Override
    public final void handleMessage(Message msg) {
        AppCacheScanner cacheScanner = CoreApp.Companion.getInstance().appScope;

        final ClearAllWnd wnd = this.wnd;
        int what = msg.what;
        if (what == 104) {
            ClearAllWnd.LoaderCallback cb = wnd.loaderCallbacks;
            // Loads every package already in the scanner's package map and reports to the window's
            // loader callbacks.
            cacheScanner.loadAll(wnd, null, cacheScanner.packageMap.keySet(), cb);
            return;
        }
        if (what == 101) {
            wnd.statusText.setText(2131886328);
            wnd.statusText.setVisibility(View.VISIBLE);
            return;
        }
        if (what != 102) {
            return;
        }
        // The scan has finished: the window is marked ready, the action is re-enabled and the
        // widgets are refreshed. On Android 10 and later, a size-history refresh is also scheduled
        // with the argument 6, and the refresh indicator stops last.
        wnd.refreshItem(1);
        wnd.ready = true;
        wnd.scanning = false;
        wnd.statusText.setVisibility(View.INVISIBLE);
        // a finished run's freed space shows once the scan after it has ended
        if (wnd.receiver != null) {
            wnd.receiver.showFreed();
        }
        wnd.actionButton.setEnabled(true);
        wnd.listView.invalidateViews();
        wnd.updateButtonState();
        WidgetProvider.refreshAll(wnd, false);

        if (DeviceChecks.isAtLeastAndroid10()) {
            SizeHistoryUpdateWorker.Companion.scheduleRefreshAfterDelay(wnd, 6);
        }

        wnd.stopRefreshing();
    }
}
