/*
 * Lists the APK files found by the junk scan in the shared storage list window. Results arrive as
 * sticky events on the app's event bus: the sticky registration in onCreate delivers any result
 * already posted, and a scan starts only when no result exists. Marker events switch to the
 * loading state, pooled progress events update the message text, and a result event fills the list
 * and ends loading.
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import android.os.Bundle;

import com.lorsaza.gphone.acc.R;


import unnamed.Analytics;
import unnamed.ScreenAnalytics;
import unnamed.ApkScanEvents;
import de.greenrobot.event.EventBus;
import unnamed.EventBusHolder;
import unnamed.JunkScanFragment;
import unnamed.ObjectPool;
import unnamed.ValueEvent;

public final class ShowApkFilesWnd extends BaseStorageListWnd {

  public static final int DEFAULT_MODE = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    emptyView.setText(R.string.list_empty_show_apk);
    final EventBus inst = EventBusHolder.bus;
    // registerSticky hands over the latest sticky CacheEntry right away, so a cached result fills
    // the list without a new scan; onDestroy's unregister ends delivery.
    inst.registerSticky(this);
    ApkScanEvents.CacheEntry cache = inst.getStickyEvent(ApkScanEvents.CacheEntry.class);
    if (cache != null) {
      return;
    }
    JunkScanFragment.show(this, false, false, false, false, true, false);
  }

  @Override
  public final void onDestroy() {
    EventBusHolder.bus.unregister(this);
    super.onDestroy();
  }

  public void onEventMainThread(ApkScanEvents.CacheEntry task) {
    setItems(task.totalSize, task.items);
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
    // A reload while a scan is still running is ignored, so this window starts only one scan at a
    // time.
    if (loading) {
      return;
    }
    // Same call as in onCreate except the last argument, which is true only for a reload.
    JunkScanFragment.show(this, false, false, false, false, true, true);
  }

  public void onEventMainThread(ApkScanEvents.CacheMarker ev) {
    showLoading();
  }

  public void onEventMainThread(ValueEvent event) {
    // While hidden the event is dropped without being shown or returned to the pool; otherwise its
    // text is shown, cleared so the pooled object keeps no string, and released.
    if (!IsVisible())
      return;
    setMessageText(event.value);
    event.value = null;
    ObjectPool<ValueEvent> pool = ValueEvent.pool;
    if (pool != null) {
      pool.release(event);
    }
  }
}
