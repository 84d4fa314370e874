/*
 * Opens the cleaner screen for a tapped row of the clear-all list. Kind 1 opens the app list, kind
 * 2 the history cleaner and kind 3 the call cleaner.
 */
package com.lorsaza.gphone.acc.wnd;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorsaza.gphone.acc.CacheCleaner.AppListWnd;
import com.lorsaza.gphone.acc.CallCleaner.CallCleanerWnd;
import com.lorsaza.gphone.acc.HistoryCleaner.HistoryCleanerWnd;

public final class ClearAllItemClickListener implements AdapterView.OnItemClickListener {
    public final ClearAllWnd wnd;

    public ClearAllItemClickListener(ClearAllWnd wnd) {
        this.wnd = wnd;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // A null view or a missing adapter item turns the tap into a no-op.
        if (view == null) {
            return;
        }

        final ClearAllWnd wnd = this.wnd;
        ClearAllWnd.CleanItem ci = (ClearAllWnd.CleanItem) wnd.adapter.getItem(position);
        if (ci == null) {
            return;
        }

        Intent intent = null;
        switch (ci.kind) {
            case 1:
                intent = new Intent(wnd, AppListWnd.class);
                break;
            case 2:
                intent = new Intent(wnd, HistoryCleanerWnd.class);
                break;
            case 3:
                intent = new Intent(wnd, CallCleanerWnd.class);
                break;
            // Any other kind starts nothing and leaves pendingRefresh untouched.
            default:
                break;
        }

        if (null != intent) {
            // The tapped row's kind is recorded on the window before the screen starts.
            wnd.pendingRefresh = ci.kind;
            wnd.startActivity(intent);
        }
    }
}
