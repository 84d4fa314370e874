/*
 * Deletes the given paths off the UI thread and then reports how much storage was freed. onStart
 * records free bytes in startTime and shows a progress dialog, and runInBackground returns the
 * deletion count. onCleanupFinished dismisses the dialog, rescans, refreshes the storage view and
 * reports the result. It reads startTime, so onStart must run first.
 */
package unnamed;

import android.os.Looper;

import com.lorsaza.gphone.acc.HistoryCleaner.HistoryCleanerWnd;

import java.util.ArrayList;

public final class HistoryCleanTask extends AsyncTaskHolder {

	public ProgressDialog progressDialog;
	public final ArrayList paths;
	public final HistoryCleanerWnd wnd;
	// free storage bytes measured before cleaning
	public long startTime;

	public HistoryCleanTask(HistoryCleanerWnd wnd, ArrayList paths) {
		this.wnd = wnd;
		this.paths = paths;
	}

	@Override
	public final Object runInBackground(Object[] unused) {
		int cnt = 0;
		if (null != paths) {
			try {
				// Looper.prepare throws if this thread already has a Looper, as a reused worker
				// thread may; the empty catch lets deletion go on.
				Looper.prepare();
			} catch (Exception e) {
			}
			cnt = SearchHistoryEntry.deleteSelected(wnd, paths);
		}
		return cnt;
	}

	@Override
	public final void onCleanupFinished(Object result) {
		int cnt = (Integer)result;
		try {
			if (null != progressDialog) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
		}
		wnd.startScan();
		final long all = SystemCompat.getTotalStorageBytes(), free = SystemCompat.getFreeStorageBytes();
		wnd.memInfoView.update(all, free);
		String text;
		if (cnt > 0) {
			final long freeNow = SystemCompat.getFreeStorageBytes();
			// Clamps to the starting value so the difference is never negative: 1000 bytes free at
			// start and 900 now gives a diff of 0, not -100.
			final long curFree = freeNow < startTime ? startTime : freeNow;
			final long diff = curFree - startTime;
			final String s = AppUtils4.formatByteSize(2, diff, false);
			text = wnd.getString(R.string.clear_temp_file_desc, s, diff * 100.f / startTime);
			if (!wnd.IsWndInvalid()) {
				NativeBannerAdProvider.showErrorDialog(wnd, text);
			}
		} else {
			text = wnd.getString(R.string.clear_temp_none_found);
			if (!wnd.IsWndInvalid()) {
				FragmentDialogs.newInstance(wnd, null, text);
			}
		}
	}

	@Override
	public final void onStart() {
		startTime = SystemCompat.getFreeStorageBytes();
		if (!wnd.IsWndInvalid()) {
			progressDialog = ProgressDialog.createAndShow(wnd, null, wnd.getString(R.string.cleaning_msg), true);
		}
	}
}
