/*
 * Lists large files from the junk scan. It reuses the sticky BigFilesResultEvent when present and
 * otherwise starts a scan restricted to that result. Results go through loadFiles and finishScan,
 * and ScanRefreshEvent returns the window to its scanning state. StatusTextEvent feeds the status
 * line, and startScan requests a new scan only while none is running.
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import android.os.Bundle;

import com.lorsaza.gphone.acc.R;

import java.util.ArrayList;

import unnamed.BigFilesResultEvent;
import unnamed.StatusTextEvent;
import unnamed.JunkScanTask;
import unnamed.ValueHolder3;
import unnamed.EventBusHelper;
import unnamed.AppComponents2;
import unnamed.AnalyticsHelper;
import unnamed.ScanRefreshEvent;

public final class ShowBigFilesWnd extends FileListBaseWnd {
	public static final int RESERVED;

	static {
		RESERVED = 0;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Text shown when the list is empty
		emptyView.setText(R.string.big_files_not_found);

		EventBusHelper eventBus = EventBusHelper.INSTANCE;
		eventBus.registerSticky(this);
		// registerSticky delivers any stored result immediately; this lookup only decides whether
		// a new scan is needed.
		Object holder = eventBus.getStickyEvent(BigFilesResultEvent.class);

		if (holder == null) {
			JunkScanTask.show(this, false, false, false, true, false, false);
		}
	}

	@Override
	public final void onDestroy() {
		EventBusHelper.INSTANCE.unregister(this);
		super.onDestroy();
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();

		GetResumeFragmentsCalledCount();
	}

	@Override
	public final void onStart() {
		super.onStart();

		AppComponents2.getInstance();
		AnalyticsHelper.trackActivity(this);
	}

	public void onEventMainThread(BigFilesResultEvent event) {
		ArrayList itemList = event.items;
		this.loadFiles(event.timestamp, itemList);
		this.finishScan();
	}

	public void onEventMainThread(StatusTextEvent event) {
		if (!IsVisible()) {
			return;
		}

		setStatusText(event.text);

		event.text = null;
		ValueHolder3 holder = StatusTextEvent.holder;
		if (holder != null) {
			holder.offer(event);
		}
	}

	public void onEventMainThread(ScanRefreshEvent event) {
		this.beginScan();
	}

	@Override
	public final void onScanEmpty() {
		// Constant without effect
		int marker = 0x21aac174 ^ 4;
	}

	@Override
	public final void startScan() {
		if (scanning == false) {
			// Same request as in onCreate except for the last flag, which the refresh paths in
			// SdCleanerWnd also set to true.
			JunkScanTask.show(this, false, false, false, true, false, true);
		}
	}
}
