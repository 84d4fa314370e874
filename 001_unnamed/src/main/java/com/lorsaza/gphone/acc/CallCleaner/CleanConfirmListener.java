/*
 * Positive-button handler of the log dialog: on click it wraps the item's kind in a one-element
 * array and runs a CallRemover that reports to the window's handler.
 */
package com.lorsaza.gphone.acc.CallCleaner;

import android.content.DialogInterface;

import unnamed.CallRemover;

public final class CleanConfirmListener implements
		DialogInterface.OnClickListener {
	public final CallCleanerWnd wnd;
	public final CallCleanerWnd.CleanerItem item;

	public CleanConfirmListener(CallCleanerWnd wnd, CallCleanerWnd.CleanerItem item) {
		this.wnd = wnd;
		this.item = item;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final int[] ids = new int[] { item.kind };
		final CallRemover cleaner = new CallRemover(wnd, ids, wnd.handler);
		cleaner.execute();
	}
}
