/*
 * Warns the user when the system setting that finishes activities as soon as they are left is
 * turned on, and can send them to settings to change it. launchIfNeeded decides whether to start
 * this activity, and onCreate shows the dialog only when the extra dt is 1. The dialog callbacks
 * either close the activity or open settings with request code 100. Only coming back from that
 * settings screen ends with RESULT_OK.
 */
package com.lorsaza.gphone.acc.wnd;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.FrameLayout;

import com.lorsaza.gphone.acc.R;

import unnamed.AdManagerActivity;
import unnamed.DialogHelper;
import unnamed.HostActivity;
import unnamed.MessageDialogFragment;
import unnamed.ResultCallback8;

public final class OpenDlgWnd extends AdManagerActivity
        implements ResultCallback8 {

    public OpenDlgWnd() {
        int i = -8 - -4;
    }

    @Override
    public final void onActivityResultFragments(final int requestCode, final int resultCode,
                                                final Intent data) {
        super.onActivityResultFragments(requestCode, resultCode, data);
        // Only the settings round trip started by onFailure uses 100; any other result leaves the
        // activity open.
        if (requestCode == 100) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FrameLayout root = new FrameLayout(this);
        setContentView(root);
        ShowTransparentNavigationBar(null, null);
        // CANCELED is the default, so every way of closing except the settings round trip reports
        // a cancel.
        setResult(RESULT_CANCELED);
        final int dt = getIntent().getIntExtra("dt", 0);
        if (dt == 1) {
            DialogHelper.show(this,
                    "dont_kill_act_dlg", null, getString(R.string.dont_kill_act_to),
                    getString(android.R.string.ok), getString(android.R.string.cancel),
                    null,
                    new MessageDialogFragment());
            return;
        }

        finish();
    }

    @Override
    public final void onSuccess(final String tag) {
        if ("dont_kill_act_dlg".equals(tag)) {
            finish();
        }
    }

    @Override
    public final void onFailure(final String tag) {
        if ("dont_kill_act_dlg".equals(tag)) {
            try {
                // If starting the development settings screen throws, the general settings screen
                // is opened with the same request code, so onActivityResultFragments still handles
                // the return.
                startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS), 100);
            } catch (final Exception ignored) {
                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 100);
            }
        }
    }

    // Shows the dialog only when "always finish activities" is turned on.
    public static boolean launchIfNeeded(final HostActivity host, final int requestCode) {
        try {
            // A failure to read the setting counts the same as the setting being 0. No dialog is
            // shown, and false tells the caller that nothing was launched.
            if (Settings.Global.getInt(host.getContentResolver(),
                    Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) == 0) {
                return false;
            }
        } catch (final Exception ignored) {
            return false;
        }

        final Intent intent = new Intent(host, OpenDlgWnd.class);
        intent.putExtra("dt", 1);
        host.startActivityForResult(intent, requestCode);
        return true;
    }
}
