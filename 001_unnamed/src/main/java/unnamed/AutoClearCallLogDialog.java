/*
 * Dialog fragment with a positive button that opens a fixed web page, and a negative button that
 * only closes the dialog. show adds at most one copy under the tag "foc", and does nothing once
 * the user has ticked don't-ask-again for the key "NoAutoClearCallLogDlgFrg". onCreateDialog
 * builds the two-button alert and hands it to showDontAskAgain before creating it. If no app can
 * view the page, onClick shows an error alert instead.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public final class AutoClearCallLogDialog extends ScreenBase2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // getActivity returns null once the fragment is detached, so a click that arrives late
        // does nothing.
        Context activity = getActivity();
        if (activity != null) {
            switch (which) {
                // Every other button just closes the dialog.
                case DialogInterface.BUTTON_POSITIVE:
                    Uri uri = Uri.parse("http://help.example/call-log");
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    try {
                        // startActivity throws when no app handles the view intent, and the catch
                        // then shows a one-button alert built from a string resource.
                        activity.startActivity(intent);
                        return;
                    } catch (Exception unused) {
                        AlertDialogBuilder.create(activity).setMessage(2131886251).setPositiveButton(android.R.string.ok, null).show();
                        return;
                    }
                default:
                    return;
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        FragmentActivity activity = getActivity();
        String autoClearText = getString(2131886474);
        // The positive label is read once into autoClearText because the don't-ask-again message
        // below reuses it.
        AlertDialog.Builder builder = AlertDialogBuilder.create(activity).setPositiveButton(autoClearText, this).setNegativeButton(2131886202, null);
        // This key must stay equal to the one show checks; otherwise the don't-ask-again choice
        // would not suppress the dialog.
        showDontAskAgain(activity, "NoAutoClearCallLogDlgFrg", builder, getString(2131886722, autoClearText), bundle);
        return builder.create();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.scrollHintMode = 0;
    }

    public static void show(blBaseGgFrgWnd blbasegggfrgwnd) {
        if (!BaseDialogFragment.isDontAskAgain("NoAutoClearCallLogDlgFrg")) {
            FragmentManager supportFragmentManager = blbasegggfrgwnd.getSupportFragmentManager();
            // The tag check stops a second copy from stacking while one is already added, and the
            // validity check skips windows that blBaseGgFrgWnd reports as invalid.
            if (supportFragmentManager.findFragmentByTag("foc") == null && !blBaseGgFrgWnd.IsWndInvalid(blbasegggfrgwnd)) {
                AbstractBase.Companion.show(blbasegggfrgwnd, new AutoClearCallLogDialog(), supportFragmentManager, "foc");
            }
        }
    }
}
