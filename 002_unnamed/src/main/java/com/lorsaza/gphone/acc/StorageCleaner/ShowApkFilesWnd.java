/*
 * Lists APK files found by the junk scan. It reuses the sticky FilesScanEvent result when one
 * exists and otherwise starts a scan limited to that result. FilesScanEvent loads the files and
 * ends the scan state, FinishedEvent returns the window to scanning, and InfoTextEvent updates the
 * status line while the window is visible.
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import android.os.Bundle;

import com.lorsaza.gphone.acc.R;

import java.util.ArrayList;

import unnamed.JunkScanTask;
import unnamed.ValueHolder3;
import unnamed.InfoTextEvent;
import unnamed.EventBusHelper;
import unnamed.FilesScanEvent;
import unnamed.FinishedEvent;
import unnamed.AppComponents2;
import unnamed.AnalyticsHelper;

public final class ShowApkFilesWnd extends FileListBaseWnd {
	public static final int RESERVED;

	static {
		RESERVED = 0;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Text shown when the list is empty
		emptyView.setText(R.string.apk_files_not_found);

		// Get scan results and show
		EventBusHelper eventBus = EventBusHelper.INSTANCE;
		// Sticky registration replays any stored FilesScanEvent at once, so a scan is started only
		// when none is stored.
		eventBus.registerSticky(this);
		Object holder = eventBus.getStickyEvent(FilesScanEvent.class);
		if (holder == null) {
			JunkScanTask.show(this, false, false, false, false, true, false);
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

	public void onEventMainThread(InfoTextEvent event) {
		// Constant without effect
		int marker = 0x1e585ddd ^ 0x3990;
		if (!IsVisible()) {
			return;
		}

		setStatusText(event.text);

		// Return to holder
		event.text = null;
		ValueHolder3 holder = InfoTextEvent.holder;
		if (holder != null) {
			holder.offer(event);
		}
	}

	public void onEventMainThread(FilesScanEvent event) {
		ArrayList itemList = event.items;
		this.loadFiles(event.timestamp, itemList);
		this.finishScan();
	}

	public void onEventMainThread(FinishedEvent event) {
		this.beginScan();
	}
}
