package com.lorsaza.gphone.acc.StorageCleaner;

import android.os.Bundle;

import com.lorsaza.gphone.acc.R;

import unnamed.Analytics;
import unnamed.Analytics2;
import unnamed.EventBusHolder;
import unnamed.ItemEvent;
import unnamed.JunkScanFragment;
import unnamed.StaticHolder;

/**
 * Shows the entries delivered in StaticHolder.Record events from the junk scanner.
 */
public final class ShowUninstalledAppFoldersWnd extends BaseStorageListWnd {
    public static final int TYPE = 0;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        emptyView.setText(R.string.su_no_app_data);
        // The matching call is in onDestroy, not onPause, so events are handled for the window's
        // whole lifetime.
        EventBusHolder.bus.ダ(this);

        final StaticHolder.Record eventData = EventBusHolder.bus.齻(
            StaticHolder.Record.class);
        // A scan is started only when no Record is available yet; otherwise the available one is
        // used.
        if (eventData == null) {
            JunkScanFragment.showJunkScanner(this,
                false, true, false, false, false, false);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Analytics2.getInstance();
        Analytics.initForActivity(this);
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        GetResumeFragmentsCalledCount();
    }

    @Override
    public final void onDestroy() {
        EventBusHolder.bus.蠾(this);
        super.onDestroy();
    }

    @Override
    public final void refresh() {
        if (!loading) {
            // This differs from the call in onCreate only in the last flag.
            JunkScanFragment.showJunkScanner(this, false, true, false, false, false, true);
        }
    }

    /**
     * This window has no folders of its own to remove.
     */
    @Override
    public final void deleteEmptyChildFolders() {
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(final StaticHolder.Record ev) {
        updateItems(ev.time, ev.entries);
        refreshAdapter();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(final StaticHolder.Cache ev) {
        showEmpty();
    }

    /**
     * The name is the progress text for the list. The event is returned through release for reuse.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(final ItemEvent ev) {
        if (!IsVisible()) {
            return;
        }
        updateItem(ev.name);
        ev.name = null;
        if (ItemEvent.creator != null) {
            ItemEvent.creator.release(ev);
        }
    }
}
