package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.wnd.ClearAllWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

/**
 * Receives ClearAllWnd.ACTION_CLEAR_ALL_FINISHED when the clean-up run ends: updates the storage
 * line and scans the categories again; the space freed since the run started (the free space
 * sampled in onClick, never below zero) shows in the status line once that scan has ended
 * (ClearAllHandler, message 102), as the scan's own status hides the line when it ends.
 */
public final class ClearAllReceiver extends BroadcastReceiver {
    public final ClearAllWnd wnd;
    /** The freed-space text of the last run, until the scan after it has ended. */
    public String freedText;

    public ClearAllReceiver(ClearAllWnd wnd) {
        this.wnd = wnd;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ClearAllWnd wnd = this.wnd;
        if (intent == null || !ClearAllWnd.ACTION_CLEAR_ALL_FINISHED.equals(intent.getAction())
                || blBaseGgFrgWnd.IsWndInvalid(wnd)) {
            return;
        }
        long free = StorageUtils2.getTotalFreeSpace();
        long freed = free > wnd.lastUpdate ? free - wnd.lastUpdate : 0L;
        wnd.memInfoView.setUsage(StorageUtils2.getTotalStorageSize(), free);
        freedText = wnd.getString(R.string.cache_freed, AppUtils4.formatByteSize(2, freed, false));
        wnd.rescan();
    }

    /** Shows the last run's freed space in the status line, once. */
    public void showFreed() {
        if (freedText != null) {
            wnd.statusText.setText(freedText);
            wnd.statusText.setVisibility(View.VISIBLE);
            freedText = null;
        }
    }
}
