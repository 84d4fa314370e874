/*
 * Lists the folders found by a junk scan, using the shared list window from FileListBaseWnd. On
 * creation it hands itself to the event bus helper and starts JunkScanTask only when 驂 returns
 * nothing for ItemsLoadedEvent. Results come back on the main thread: ItemsLoadedEvent fills the
 * list, RefreshEvent begins a new scan, and StatusTextEvent updates the status line.
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import android.os.Bundle;

import unnamed.StatusTextEvent;
import unnamed.JunkScanTask;
import unnamed.DelegateHolder;
import unnamed.EventBusHelper;
import unnamed.ItemsLoadedEvent;
import unnamed.RefreshEvent;
import unnamed.AppComponents2;
import unnamed.AnalyticsHelper;

public final class ShowEmptyFoldersWnd extends FileListBaseWnd
{
	public static final int NO_RESULT_CODE = 0;
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		emptyView.setText(2131886777);
		final EventBusHelper eventBus = EventBusHelper.DEFAULT;
		// This call is paired with 鱕 in onDestroy, so the window receives events for its whole
		// lifetime, not just while resumed.
		eventBus.鸑(this);
		// A non-null ItemsLoadedEvent is taken as a result already on hand, so no new scan task is
		// shown.
		if (eventBus.驂(ItemsLoadedEvent.class) != null)
			return ;
		// Differs from startScan only in the last flag, which is false here and true there.
		JunkScanTask.show(this, true, false, false, false, false, false);
	}
	
	@Override
	public final void onDestroy()
	{
		EventBusHelper.DEFAULT.鱕(this);
		super.onDestroy();
	}
	
	@Override
	public final void onResumeFragments()
	{
		super.onResumeFragments();
		GetResumeFragmentsCalledCount();
	}
	
	@Override
	public final void onStart()
	{
		super.onStart();
		AppComponents2.getInstance();
		AnalyticsHelper.onActivityStart(this);
	}
	
	@Override
	public final void startScan()
	{
		// While configChanges is set, the request is ignored and no scan task is shown.
		if (configChanges)
			return ;
		JunkScanTask.show(this, true, false, false, false, false, true);
	}
	
	@Override
	public final void onScanEmpty()
	{
	}
	
	/**
	 * Event : scan result
	 */
	public void onEventMainThread(final ItemsLoadedEvent event)
	{
		loadFiles(event.timestamp, event.items);
		finishScan();
	}
	
	public void onEventMainThread(final RefreshEvent ignore)
	{
		beginScan();
	}
	
	public void onEventMainThread(final StatusTextEvent event)
	{
		if (!IsVisible())
			return ;
		// The text is shown and the event is returned to its pool only while the window is
		// visible.
		setStatusText(event.text);
		// give the event back to its pool
		event.text = null;
		final DelegateHolder pool = StatusTextEvent.pool;
		if (pool != null)
			pool.release(event);
	}
}
