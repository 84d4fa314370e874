/*
 * Fills a BaseStorageListWnd with the uninstalled-app folders found by the junk scanner. onCreate
 * registers for sticky events and starts a scan through JunkScanFragment only when no Record is
 * already held on the bus, and reloadItems starts a rescan with the last flag set. Cache events
 * show the loading state, StatusMessage events show progress text, and Record events fill the
 * list. Registration lasts until onDestroy, so results that arrive while the window is hidden are
 * still applied.
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import android.os.Bundle;

import com.lorsaza.gphone.acc.R;

import unnamed.Analytics;
import unnamed.ScreenAnalytics;
import unnamed.EventBusHolder;
import unnamed.StatusMessage;
import unnamed.JunkScanFragment;
import unnamed.UninstalledAppFolderEvents;

/**
 * Shows the entries delivered in UninstalledAppFolderEvents.Record events from the junk scanner.
 */
public final class ShowUninstalledAppFoldersWnd extends BaseStorageListWnd {
    public static final int TYPE = 0;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        emptyView.setText(R.string.su_no_app_data);
        EventBusHolder.bus.registerSticky(this);

        final UninstalledAppFolderEvents.Record eventData = EventBusHolder.bus.getStickyEvent(
            UninstalledAppFolderEvents.Record.class);
        if (eventData == null) {
            JunkScanFragment.show(this,
                false, true, false, false, false, false);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        ScreenAnalytics.getInstance();
        Analytics.initForActivity(this);
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        GetResumeFragmentsCalledCount();
    }

    @Override
    public final void onDestroy() {
        EventBusHolder.bus.unregister(this);
        super.onDestroy();
    }

    @Override
    public final void reloadItems() {
        if (!loading) {
            JunkScanFragment.show(this, false, true, false, false, false, true);
        }
    }

    @Override
    public final void resetResults() {
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(final UninstalledAppFolderEvents.Record ev) {
        setItems(ev.timestamp, ev.items);
        onLoadFinished();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(final UninstalledAppFolderEvents.Cache ev) {
        showLoading();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(final StatusMessage ev) {
        // Progress text is skipped while the window is not visible, and in that case the message
        // is not returned to the pool.
        if (!IsVisible()) {
            return;
        }
        setMessageText(ev.text);
        ev.text = null;
        if (StatusMessage.pool != null) {
            StatusMessage.pool.release(ev);
        }
    }
}
