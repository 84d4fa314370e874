/*
 * Lists the big files found by the junk scan in the shared storage list window. A result is a
 * sticky event on the app's event bus, so registering in onCreate delivers any result already
 * posted, and a new scan is started only when there is none. Marker events put the window into its
 * loading state, pooled progress messages update its text, and a result event sets the items and
 * finishes loading.
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import android.os.Bundle;

import com.lorsaza.gphone.acc.R;


import unnamed.Analytics;
import unnamed.ScreenAnalytics;
import de.greenrobot.event.EventBus;
import unnamed.EventBusHolder;
import unnamed.JunkScanFragment;
import unnamed.ObjectPool;
import unnamed.PooledIntMessage;
import unnamed.BigFileEvents;

public final class ShowBigFilesWnd extends BaseStorageListWnd {

  public static final int DEFAULT_MODE = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    emptyView.setText(R.string.list_empty_show_big_files);

    final EventBus inst = EventBusHolder.bus;
    // Registering sticky delivers the last posted TimestampedEntries at once, so the check below
    // only decides whether a fresh scan is needed.
    inst.registerSticky(this);
    BigFileEvents.TimestampedEntries task = inst.getStickyEvent(BigFileEvents.TimestampedEntries.class);
    if (task != null) {
      return;
    }
    JunkScanFragment.show(this, false, false, false, true, false, false);
  }

  @Override
  public final void onDestroy() {
    EventBusHolder.bus.unregister(this);
    super.onDestroy();
  }

  public void onEventMainThread(BigFileEvents.TimestampedEntries task) {
    setItems(task.timestamp, task.entries);
    onLoadFinished();
  }

  @Override
  public final void onResumeFragments() {
    super.onResumeFragments();
    GetResumeFragmentsCalledCount();
  }

  @Override
  public final void onStart() {
    super.onStart();
    ScreenAnalytics.getInstance();
    ScreenAnalytics.sendScreenView(this);
  }

  @Override
  public final void resetResults() {
  }

  @Override
  public final void reloadItems() {
    // Requests made while loading are ignored, so repeated reloads start no second scan.
    if (loading) {
      return;
    }
    // Differs from the onCreate call only in the last argument, true only on reload.
    JunkScanFragment.show(this, false, false, false, true, false, true);
  }

  public void onEventMainThread(BigFileEvents.Marker ev) {
    showLoading();
  }

  public void onEventMainThread(PooledIntMessage ev) {
    // An event arriving while the window is hidden is neither shown nor released; a shown one has
    // its text cleared before going back to the pool so the pooled object holds no string.
    if (!IsVisible())
      return;
    setMessageText(ev.text);
    ev.text = null;
    ObjectPool<PooledIntMessage> pool = PooledIntMessage.pool;
    if (pool != null) {
      pool.release(ev);
    }
  }
}
