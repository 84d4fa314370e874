/*
 * Transparent host window that shows a confirm dialog when the system option that always finishes
 * activities is on, and reports whether the user went to the settings. launchIfAlwaysFinish starts
 * it with extra dt=1 only when that global setting is nonzero. onCreate then shows the dialog
 * named "dont_kill_act_dlg", or finishes at once for any other dt. Confirming opens a settings
 * screen under request code 100. Returning from it sets RESULT_OK, while dismissing leaves the
 * initial RESULT_CANCELED.
 */
package com.lorsaza.gphone.acc.wnd;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.FrameLayout;

import unnamed.AdBaseFragment;
import unnamed.AppDialogFragment;
import unnamed.ConfirmDialogFragment2;

public final class OpenDlgWnd extends AdBaseFragment implements ConfirmDialogFragment2.ResultListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        ShowTransparentNavigationBar(null, null);
        // Canceled is the default, so every exit except a return from settings reports canceled.
        setResult(RESULT_CANCELED);
        final Intent intent = getIntent();
        final int dtType = intent.getIntExtra("dt", 0);
        if (dtType == 1) {
            AppDialogFragment.show(this, "dont_kill_act_dlg",
                    getString(2131886402), getString(android.R.string.ok),
                    getString(android.R.string.cancel));
        } else {
            finish();
        }
    }

    @Override
    public final void onConfirmed(String dialogName) {
        if ("dont_kill_act_dlg".equals(dialogName)) {
            try {
                startActivityForResult(
                        new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS),
                        100);
            } catch (Exception ex) {
                // If the developer settings screen can't be started, the main settings screen
                // opens with the same request code.
                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 100);
            }
        }
    }

    @Override
    public final void onDismissed(String dialogName) {
        if ("dont_kill_act_dlg".equals(dialogName)) {
            finish();
        }
    }

    @Override
    public final void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
        super.onActivityResultFragments(requestCode, resultCode, data);
        // Any return from the settings screen counts as OK, whatever its resultCode.
        if (100 == requestCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * @return true if the activity is launched.
     */
    public static boolean launchIfAlwaysFinish(final AdBaseFragment wnd,
                                       final int requestCode) {
        try {
            // When the setting is 0 or can't be read, no prompt is needed and the caller gets
            // false.
            if (Settings.Global.getInt(wnd.getContentResolver(),
                    Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) == 0) {
                return false;
            }
        } catch (Exception ignore) {
            return false;
        }
        final Intent intent = new Intent(wnd, OpenDlgWnd.class);
        intent.putExtra("dt", 1);
        wnd.startActivityForResult(intent, requestCode);
        return true;
    }
}
