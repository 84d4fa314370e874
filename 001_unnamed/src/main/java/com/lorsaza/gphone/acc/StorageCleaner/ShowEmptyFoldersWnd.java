/*
 * Lists the empty folders found by the junk scan in the shared storage list window. The scan
 * result travels as a sticky Record on the app's event bus, so the sticky registration in onCreate
 * shows an earlier result immediately, and a scan runs only when none exists yet. Token events
 * show the loading state, pooled progress events update the message, and a Record fills the list
 * and ends loading.
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import android.os.Bundle;

import com.lorsaza.gphone.acc.R;


import unnamed.Analytics;
import unnamed.ScreenAnalytics;
import de.greenrobot.event.EventBus;
import unnamed.EventBusHolder;
import unnamed.IntEventPoster;
import unnamed.JunkScanFragment;
import unnamed.ObjectPool;
import unnamed.Registry;

public final class ShowEmptyFoldersWnd extends BaseStorageListWnd {

  public static final int DEFAULT_MODE = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    emptyView.setText(R.string.list_empty_show_empty_folders);

    final EventBus inst = EventBusHolder.bus;
    // Any sticky Record already posted is delivered during this call, before the check below
    // decides whether to start a scan.
    inst.registerSticky(this);
    Registry.Record task = inst.getStickyEvent(Registry.Record.class);
    if (task != null) {
      return;
    }
    JunkScanFragment.show(this, true, false, false, false, false, false);
  }

  @Override
  public final void onDestroy() {
    EventBusHolder.bus.unregister(this);
    super.onDestroy();
  }

  public void onEventMainThread(Registry.Record task) {
    setItems(task.timestamp, task.items);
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
    // Ignored while a scan is running, so pressing reload again starts nothing new.
    if (loading) {
      return;
    }
    // Matches the onCreate call except for its last argument, which is true only here.
    JunkScanFragment.show(this, true, false, false, false, false, true);
  }

  public void onEventMainThread(Registry.Token ev) {
    showLoading();
  }

  public void onEventMainThread(IntEventPoster ev) {
    // Hidden windows drop the event without returning it to the pool; visible ones show its text,
    // clear the field and release the object for reuse.
    if (!IsVisible())
      return;
    setMessageText(ev.text);
    ev.text = null;
    ObjectPool<IntEventPoster> pool = IntEventPoster.pool;
    if (pool != null) {
      pool.release(ev);
    }
  }
}
