/*
 * Listens for broadcasts aimed at the free-all-cache window and acts on each by its action string.
 * A status update with a nonzero "su" extra refreshes the views. A caches-cleared broadcast
 * dismisses the dialog tagged with the baq class name, computes the freed space against a stored
 * baseline, and requests usage data again. An auto-access finished broadcast, once the window has
 * returned from storage settings, brings the window to the front and ends the automatic clearing.
 * A missing or unknown action is ignored.
 */
package com.lorsaza.gphone.acc.wnd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import unnamed.AppUtils4;
import unnamed.CalcLog;
import unnamed.DeviceUtils;
import unnamed.FocusUtils;

public final class CacheClearReceiver extends BroadcastReceiver {
  public final FreeAllCacheWnd wnd;

  public CacheClearReceiver(final FreeAllCacheWnd wnd) {
    this.wnd = wnd;
  }

  @Override
  public void onReceive(final Context ctx, final Intent data) {
    final String action = data.getAction();
    if (null == action) {
      return;
    }
    if ("com.lorsaza.gphone.acc.widget.AppMgrSrvc.ActionStatusUpdated".equals(action)) {
      // A missing "su" extra defaults to 0 and is ignored like an explicit zero.
      if (data.getIntExtra("su", 0) == 0) {
        return;
      }
      wnd.updateViews();
    } else if ("com.lorsaza.gphone.acc.ActionClearAppCachesFinished".equals(action)) {
      // The dialog lookup is skipped for an invalid window, but the freed-space status below is
      // still computed.
      if (!blBaseGgFrgWnd.IsWndInvalid(wnd)) {
        final FreeAllCacheWnd.baq dlg = (FreeAllCacheWnd.baq) wnd.getSupportFragmentManager()
            .findFragmentByTag("com.lorsaza.gphone.acc.wnd.FreeAllCacheWnd$baq");
        if (dlg != null) {
          try {
            // only dismiss while the hosting window is still usable
            final FragmentActivity act = dlg.getActivity();
            // Dismisses when the dialog has no activity, or when its activity passes its own
            // validity check: blBaseGgFrgWnd's for those windows, FocusUtils for any other.
            if (act == null || (act instanceof blBaseGgFrgWnd
                ? !((blBaseGgFrgWnd) act).IsWndInvalid() : !FocusUtils.isActivityInvalid(act))) {
              try {
                dlg.dismissAllowingStateLoss();
              } catch (final IllegalStateException e) {
                // ignore
              }
            }
          } catch (final Exception e) {
            // ignore
          }
        }
      }

      wnd.showAnimation = true;
      final long prevFreeSpace = PrefsWnd.getStoredLong();
      long newFreeSpace = DeviceUtils.getFreeStorageSpace();
      // Clamped so the freed amount is never negative: with a stored 2,000,000,000 and a current
      // 1,900,000,000, the report is 0 bytes and 0%.
      if (newFreeSpace < prevFreeSpace) {
        newFreeSpace = prevFreeSpace;
      }
      // The percentage is freed * 100 / baseline in float; a baseline of 1,000,000,000 and a
      // current 1,250,000,000 give 250,000,000 bytes and 25.0.
      wnd.lastStatusMessage = wnd.getString(R.string.acc_after_clear_status,
          AppUtils4.formatByteSize(2, newFreeSpace - prevFreeSpace, false),
          (newFreeSpace - prevFreeSpace) * 100.0f / prevFreeSpace);

      CalcLog.log(wnd, "request to get pkgs size: clear cache finished");
      wnd.requestUsageAccess();
      wnd.updateViews();
    } else if ("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished".equals(action)) {
      // Without storageSettingReturned set, this broadcast is ignored.
      if (wnd.storageSettingReturned) {
        CalcLog.log(ctx, "acs.ACTION_FINISHED received, "
            + (data.getBooleanExtra("sc", false) ? "succ" : "fail"));
        final Intent intent = new Intent(wnd, FreeAllCacheWnd.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the window and clears any
        // activities above it.
        intent
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        wnd.startActivity(intent);

        wnd.finishAutoAccessClear();
      }
    }
  }
}
