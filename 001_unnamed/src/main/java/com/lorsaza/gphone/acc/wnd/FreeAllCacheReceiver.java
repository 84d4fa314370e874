/*
 * Receives broadcasts for the free-all-cache window. A status update with a non-zero "su" extra
 * refreshes the view. The clear-finished action closes the progress dialog, works out the space
 * freed and refreshes. The accessibility-finished action, handled only while a clear is pending,
 * brings the window to the front and runs the accessibility clear.
 */
package com.lorsaza.gphone.acc.wnd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import unnamed.ActivityStateChecker;
import unnamed.LogFacade;
import unnamed.AppUtils4;
import unnamed.StorageUtils2;

public final class FreeAllCacheReceiver extends BroadcastReceiver {
    public final FreeAllCacheWnd wnd;

    public FreeAllCacheReceiver(FreeAllCacheWnd wnd) {
        this.wnd = wnd;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Intents without an action are ignored.
        if (action == null) return;

        if ("com.lorsaza.gphone.acc.widget.AppMgrSrvc.ActionStatusUpdated".equals(action) && intent.getIntExtra("su", 0) != 0) {
            wnd.refreshView();
        } else if ("com.lorsaza.gphone.acc.ActionClearAppCachesFinished".equals(action)) {
            FreeAllCacheWnd frgWnd = wnd;
            if (!blBaseGgFrgWnd.IsWndInvalid(frgWnd)) {
                // The progress dialog is found by its tag. It is dismissed with state loss allowed
                // unless its activity reports itself invalid, and any exception from this is
                // swallowed.
                FreeAllCacheWnd.cfx dialog = (FreeAllCacheWnd.cfx) frgWnd.getSupportFragmentManager().findFragmentByTag("com.lorsaza.gphone.acc.wnd.FreeAllCacheWnd$cfx");
                if (dialog != null) {
                    try {
                        FragmentActivity activity = dialog.getActivity();
                        if (activity == null || !(activity instanceof blBaseGgFrgWnd
                                ? ((blBaseGgFrgWnd) activity).IsWndInvalid() : ActivityStateChecker.isWindowInvalid(activity))) {
                            dialog.dismissAllowingStateLoss();
                        }
                    } catch (IllegalStateException ignored) {
                    } catch (Exception ignored) {
                    }
                }
            }

            wnd.graphShown = true;
            // The freed amount is current total free space minus the value stored under "asbcc",
            // floored at zero. For example, 1,000,000 before and 1,500,000 now gives 500,000 bytes
            // and 50 percent.
            long freeBefore = PrefWnd.SettingsFragment.getPrefs(frgWnd).getLong("asbcc", 0L);
            long freed = StorageUtils2.getTotalFreeSpace();
            if (freed < freeBefore) freed = freeBefore;
            freed -= freeBefore;
            wnd.statusText = frgWnd.getString(2131886432, AppUtils4.formatByteSize(2, freed, false), (float) freed * 100
                    / freeBefore);

            LogFacade.isAllowed(frgWnd, "request to get pkgs size: clear cache finished");

            wnd.showPermissionHint();
            wnd.refreshView();
        } else if ("com.lorsaza.gphone.app2sd.AutoAccessSrvc.ActionFinished".equals(action) && wnd.pendingClear) {
            boolean sc = intent.getBooleanExtra("sc", false);
            LogFacade.isAllowed(context, "acs.ACTION_FINISHED received, ".concat(sc ? "succ" : "fail"));
            // bring the existing window back to the front
            Intent frontIntent = new Intent(frgWndOf(), FreeAllCacheWnd.class);
            // CLEAR_TOP with SINGLE_TOP reuses the existing window rather than stacking a second
            // copy.
            frontIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            wnd.startActivity(frontIntent);
            wnd.runAccessibilityClear();
        }
    }

    private FreeAllCacheWnd frgWndOf() {
        return wnd;
    }
}
